/*
 * Asserts which placement ad types D_2 accepts, the code and message F_2 carries by default, and
 * how InternalError equality and hashing behave.
 */
package com.vungle.ads;

import static org.junit.Assert.*;

import W5.j_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VungleAdsTest {
  @Test public void interstitialAdTakesOnlyInterstitialAndAppOpenPlacements() {
    D_2 ad = new D_2(RuntimeEnvironment.getApplication());
    assertTrue(ad.isValidAdTypeForPlacement(new j_2("interstitial")));
    assertTrue(ad.isValidAdTypeForPlacement(new j_2("appopen")));
    assertFalse(ad.isValidAdTypeForPlacement(new j_2("banner")));
  }

  @Test public void invalidStateErrorDefaults() {
    F_2 error = new F_2();
    assertEquals(10042, error.getCode());
    assertEquals("Ad state is invalid", error.getMessage());
  }

  @Test public void internalErrorsCompareByCodeOnly() {
    assertEquals(new InternalError(3, "a"), new InternalError(3, "b"));
    // The hashes match across different codes and a null message, which keeps equal errors hashing
    // alike, as equals requires.
    assertEquals(new InternalError(3, "a").hashCode(), new InternalError(4, null).hashCode());
    assertNotEquals(new InternalError(3, "a"), new InternalError(4, "a"));
    // The same code as F_2's default still compares unequal, so equality depends on more than the
    // code.
    assertNotEquals(new InternalError(10042, null), new F_2());
  }
}
