// Stand-in for Firebase Sessions' component factories (not served): each builds its component
// from the container; here a plain object.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    public static Object b(P3.t_2 container) {
        return new Object();
    }

    public static Object f(P3.t_2 container) {
        return new Object();
    }
}
