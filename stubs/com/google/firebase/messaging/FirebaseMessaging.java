// Stand-in for FirebaseMessaging (not served): f is its auto-init switch, f() starts a token sync.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit f = new AutoInit();
    public int syncs;

    public void f() {
        syncs++;
    }

    public static class AutoInit {
        public boolean enabled;

        public boolean a() {
            return enabled;
        }
    }
}
