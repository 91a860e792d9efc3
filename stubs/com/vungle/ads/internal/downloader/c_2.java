// Stand-in for a Vungle SDK internal (not served); does nothing here.
package com.vungle.ads.internal.downloader;

public class c_2 {
}
