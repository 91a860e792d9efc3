package app.model;

// A flag built from a FlagConfig.
public final class Flag {
}
