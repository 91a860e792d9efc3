package app.model;

// Settings of a timed value.
public final class ValueConfig {
}
