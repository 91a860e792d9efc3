package app.model;

import values.Value;

// An animation: its duration in ms, end value, kind and start value.
public final class AnimationParams {
    public enum Kind { FADE }

    public final Value<Long> duration;
    public final Value<Double> endValue;
    public final Value<Kind> kind;
    public final Value<Double> startValue;

    public AnimationParams(Value<Long> duration, Value<Double> endValue, Value<Kind> kind, Value<Double> startValue) {
        this.duration = duration;
        this.endValue = endValue;
        this.kind = kind;
        this.startValue = startValue;
    }
}
