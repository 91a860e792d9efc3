package app.model;

// One of two option shapes: three options or a single one.
public abstract class Choice {
    public static final class Triple extends Choice {
        public final TripleOptions options;

        public Triple(TripleOptions options) {
            this.options = options;
        }
    }

    public static final class Single extends Choice {
        public final SingleOption option;

        public Single(SingleOption option) {
            this.option = option;
        }
    }
}
