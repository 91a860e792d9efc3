// Stand-in for an AppLovin SDK internal (not served), a list adapter; does nothing here.
package com.applovin.impl;

public class e3 {
    public void notifyDataSetChanged() {
    }
}
