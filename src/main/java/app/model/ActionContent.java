package app.model;

// The content an action opens.
public final class ActionContent {
}
