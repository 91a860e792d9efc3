// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal.load;

public class c_2 {
    public static class c {
        public static void b(c_2 loader, com.vungle.ads.internal.downloader.c_2 downloader) {
        }
    }
}
