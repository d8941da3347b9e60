package app.misc;

/**
 * Declares an empty final class with no fields or methods besides the default constructor.
 */
public final class Placeholder {
}
