package app.model;

// A screen built from a ScreenConfig.
public final class Screen {
}
