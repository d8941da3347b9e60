/*
 * Declares an empty final class with no fields or methods.
 */
package app.documents.actions;

public final class DocumentUtils {
}
