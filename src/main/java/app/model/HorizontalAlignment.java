/*
 * Alignment values along the horizontal axis; START is the one constant declared.
 */
package app.model;

public enum HorizontalAlignment {
    START
}
