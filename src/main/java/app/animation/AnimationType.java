package app.animation;

/**
 * How an indicator animates its selection.
 */
public enum AnimationType {
    SCALE,
    SCALE_DOWN,
    FILL
}
