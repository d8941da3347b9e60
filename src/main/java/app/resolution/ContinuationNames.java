/*
 * Holds one shared constant built from the experimental coroutines Continuation qualified name.
 */
package app.resolution;

public abstract class ContinuationNames {
    public static final app.naming.RoomsInfoRepository continuationFqName = new app.naming.RoomsInfoRepository("kotlin.coroutines.experimental.Continuation");
}
