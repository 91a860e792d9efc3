/*
 * Holds one untyped option value, fixed once at construction.
 */
package app.model;

public final class SingleOption {
    public final Object value;

    public SingleOption(Object value) {
        this.value = value;
    }
}
