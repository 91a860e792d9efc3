/*
 * The private constructor leaves Factory.constant as the only way to make a Value, and value never
 * changes once set.
 */
package values;

// A value of a template property.
public final class Value<T> {
    public final T value;

    private Value(T value) {
        this.value = value;
    }

    public static final class Factory {
        private Factory() {
        }

        public static <T> Value<T> constant(T value) {
            return new Value<>(value);
        }
    }
}
