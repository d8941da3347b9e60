package app.sequence;

/**
 * An extension of {@link ElementSource} providing index-based access to elements.
 */
public interface IndexedSource extends ElementSource {
    /**
     * Retrieves an element source corresponding to the specified index.
     *
     * @param index The index of the element source to fetch.
     * @return An instance of {@link ElementSource} associated with the index.
     */
    ElementSource at(int index);
}
