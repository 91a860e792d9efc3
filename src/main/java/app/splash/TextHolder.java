package app.splash;

/**
 * Mutable holder for one String. text is null until something assigns it.
 */
public final class TextHolder {
    public String text;

}
