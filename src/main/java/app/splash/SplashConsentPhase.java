/*
 * A splash phase that, when end runs, installs the androidx SplashScreen on the activity and keeps
 * the returned handle.
 */
package app.splash;

import D8.m_2;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashConsentPhase extends m_2 {
  public androidx.core.splashscreen.SplashScreen consentFlow;

  public SplashConsentPhase(PHSplashActivity activity) {
    super(activity);
  }

  @Override
  public void end() {
    androidx.core.splashscreen.SplashScreen flow = androidx.core.splashscreen.SplashScreen.installSplashScreen(this.activity);
    // consentFlow stays null until end has run.
    this.consentFlow = flow;
  }
}
