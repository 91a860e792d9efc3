/*
 * A Function0 callback whose int kind picks what invoke does: kind 0 writes a debug log line
 * through Timber.
 */
package app.splash;

import kotlin.Unit;

public final class ConsentLogger implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ConsentLogger(int kind) {
        this.kind=kind;
    }

    /**
     * Only kind 0 logs the consent-done line; every kind returns Unit.INSTANCE.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                // The tag set here applies to the d call made right after it.
                logger.tag("PhConsentManager");
                logger.d("PHSplashActivity.onCreate()-> consent done");
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
