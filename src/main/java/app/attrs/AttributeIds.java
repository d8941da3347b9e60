package app.attrs;

/**
 * Holder of attribute ID sets for Android framework attributes.
 */
public abstract class AttributeIds {

    /**
     * Attribute set of android:name, android:id and android:tag.
     */
    public static final int[] ATTRS_FULL = {
            16842755,    // android:name
            16842960,    // android:id
            16842961     // android:tag
    };

    /**
     * Attribute set of android:name and android:tag.
     */
    public static final int[] ATTRS_PARTIAL = {
            16842755,    // android:name
            16842961     // android:tag
    };

}
