/*
 * Holds a fixed, ascending table of twelve int ids as one shared public static array.
 */
package app.attrs2;

public abstract class ThemeAttrIds {
    public static final int[] themeAttrs = {
            16842948, 16842987, 16842993, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969289, 2130969617, 2130969709, 2130969724
    };
}
