/*
 * Provides one shared instance of a final CoroutineUtils subclass that adds no members.
 */
package app.registry;

public final class DefaultContext extends app.context.CoroutineUtils {
    public static final DefaultContext INSTANCE = new DefaultContext();
}
