package util;

import android.os.Bundle;

/**
 * Shared string and argument helpers: joins message parts into one string, and checks a navigation arguments
 * bundle for a key after giving it the arguments class' loader.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** Joins the string forms of {@code parts}, in order. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Same as {@link #concat(Object...)}. */
    public static String combine(Object... parts) {
        return concat(parts);
    }

    /** Same as {@link #concat(Object...)}. */
    public static String formatMessage(Object... parts) {
        return concat(parts);
    }

    /**
     * Whether the non-null {@code bundle} (named {@code name}) holds {@code key}, read with the class loader of
     * {@code argsClass}.
     */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
