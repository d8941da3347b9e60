/*
 * Provides one shared instance of a final CoroutineUtils subclass that adds no members.
 */
package app.registry;

public final class EmptyContext extends app.context.CoroutineUtils {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
