package app.collections;

import java.util.List;

/** List helpers the decompiled mappers call. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The list's first element, or null when it is empty. */
    public static <T> T firstOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Whether the iterable holds [element]. */
    public static boolean contains(Iterable<?> items, Object element) {
        for (Object item : items) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
