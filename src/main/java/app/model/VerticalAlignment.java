/*
 * Alignment values along the vertical axis; TOP is the one constant declared.
 */
package app.model;

public enum VerticalAlignment {
    TOP
}
