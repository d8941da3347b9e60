/*
 * Records a data class, a resource class and the Transformer used between them.
 */
package app.loader;

public final class LoaderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Transformer factory;

    public LoaderEntry(Class dataClass, Class resourceClass, Transformer factory) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.factory = factory;
    }
}
