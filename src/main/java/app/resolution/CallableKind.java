/*
 * Enumerates four callable kinds, functions, properties, and property getters and setters, which
 * MemberFinder queries take.
 */
package app.resolution;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
