// Stand-in for Lottie's TrimPathContent (obfuscated r1.t_2; its fields are private in Lottie):
// the hidden flag a and the start d and end e (percent) and offset f (degrees) values.
package r1;

public class t_2 {
    public final boolean a;
    public final Value d;
    public final Value e;
    public final Value f;

    public t_2(boolean hidden, float start, float end, float offset) {
        this.a = hidden;
        this.d = new Value(start);
        this.e = new Value(end);
        this.f = new Value(offset);
    }

    /** A keyframe value at its current progress. */
    public static final class Value {
        private final float value;

        public Value(float value) {
            this.value = value;
        }

        public float m() {
            return value;
        }
    }
}
