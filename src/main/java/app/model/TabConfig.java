package app.model;

// A part of a screen template, written as JSON of its fields.
public final class TabConfig {
}
