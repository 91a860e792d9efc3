package app.splash;

import D8.m_2;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashConsentPhase extends m_2 {
  public P.b_2 consentFlow;

  public SplashConsentPhase(PHSplashActivity activity) {
    super(activity);
  }

  @Override
  public void end() {
    P.b_2 flow = new P.b_2(this.activity);
    flow.a.a();
    this.consentFlow = flow;
  }
}
