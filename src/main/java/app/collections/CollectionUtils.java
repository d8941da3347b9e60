package app.collections;

import java.util.Collection;

/** Collection helpers the decompiled mappers call: the size a list built from an iterable starts with. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The iterable's size when it is a collection, else 10 (a list's default start). */
    public static int size(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
