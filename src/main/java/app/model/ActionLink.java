package app.model;

// The link an action follows.
public final class ActionLink {
}
