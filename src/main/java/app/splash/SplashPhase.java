/*
 * Base for one splash step bound to a PHSplashActivity. Subclasses supply begin and end, and the
 * listener field can be set after construction.
 */
package app.splash;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity$a;

public abstract class SplashPhase {
  public final PHSplashActivity activity;
  public PHSplashActivity$a listener;

  public SplashPhase(PHSplashActivity activity) {
    this.activity = activity;
  }

  public abstract void begin();

  public abstract void end();
}
