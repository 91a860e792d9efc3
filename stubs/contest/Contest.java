// Stand-in for the premium helper's consent ("contest") result, which no registry serves: the outcome's code and message.
package contest;

public final class Contest {
    public enum Status { DONE, ERROR }

    public static final class Outcome {
        public final Status code;
        public final String message;

        public Outcome(Status code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
