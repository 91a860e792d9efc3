package app.splash;

import W8.y_2;

public final class ConsentLogger implements j9.a_2 {
    public final int kind;

    public ConsentLogger(int i) {
        this.kind=i;
    }

    /**
     * Only kind 0 logs the consent-done line; every kind returns y_2.a.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                oa.a_2.b_2 logger = oa.a_2.a;
                logger.o("PhConsentManager");
                logger.a("PHSplashActivity.onCreate()-> consent done");
                return y_2.a;
            default:
                return y_2.a;
        }
    }
}
