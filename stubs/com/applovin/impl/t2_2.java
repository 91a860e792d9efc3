// Stand-in for an AppLovin SDK internal (not served); does nothing here.
package com.applovin.impl;

public class t2_2 {
}
