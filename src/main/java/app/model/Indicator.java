package app.model;

import app.animation.AnimationType;

/**
 * Sizes (in pixels), colours and state of a page indicator.
 */
public class Indicator {
    public int radius;
    public int stroke;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public AnimationType animationType;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
