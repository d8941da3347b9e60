package cache.registry;

/**
 * Declares an empty final class with no members.
 */
public final class RegistryPlaceholder {
}
