package app.sequence;

import collections.EmptyIterator;

import java.util.Iterator;

/**
 * A singleton implementation of an {@link IndexedSource} for empty sources.
 */
public final class EmptyIndexedSource implements ElementSource, IndexedSource {

    /** The singleton instance of {@link EmptyIndexedSource}. */
    public static final EmptyIndexedSource EMPTY = new EmptyIndexedSource();

    /**
     * Retrieves the element source at a given index. Always returns the same
     * empty source.
     */
    @Override
    public final ElementSource at(int index) {
        return EMPTY;
    }

    /**
     * Iterator over the elements in this indexed source. Always empty.
     */
    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
