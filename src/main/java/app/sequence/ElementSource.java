package app.sequence;

import java.util.Iterator;

/**
 * Interface for a source of elements that can be iterated over.
 */
public interface ElementSource {

    /**
     * Returns an iterator over the elements provided by this source.
     */
    Iterator iterator();
}
