// Stand-in for an AppLovin SDK internal (not served) (an ad error); does nothing here.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
