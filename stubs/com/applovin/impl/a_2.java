// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class a_2 {
    public void b() {
    }
}
