/*
 * Visibility states of an element; VISIBLE is the one constant declared.
 */
package app.model;

public enum Visibility {
    VISIBLE
}
