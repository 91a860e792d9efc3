// Stand-in for a Vungle SDK internal (not served); b_2 is its impression listener.
package com.vungle.ads.internal;

public class h_2 {
    public interface b_2 {
        void onImpression(android.view.View view);
    }
}
