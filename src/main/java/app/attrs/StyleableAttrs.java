/*
 * Groups integer attribute identifiers into five public static arrays, held as fixed data for
 * other code to read.
 */
package app.attrs;

public final class StyleableAttrs {
    /**
     * Element order fixes each entry's index, so reordering or inserting a value shifts the index
     * of every later entry in the same array.
     */
    public static final int[] mixedAttrs = {
            16843173,
            16843551,
            16844359,
            2130968632,
            2130969278
    };
    public static final int[] appAttrs = {
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173
    };
    public static final int[] pairedAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969165,
            2130969174,
            2130969175,
            2130969176,
            2130970061
    };
    public static final int[] frameworkAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * The two-element array begins with the same first value as mixedAttrs.
     */
    public static final int[] shortFrameworkAttrs = {
            16843173,
            16844052};
}
