/*
 * Holds three untyped option values, first, second and third, each fixed at construction.
 */
package app.model;

public final class TripleOptions {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleOptions(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
