/*
 * Singleton ErrorMarker whose equals accepts any ErrorState, with a constant hash and the text
 * Error.
 */
package app.chat.usecase;

public final class ErrorState implements ErrorMarker {
    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        // Instances have no fields, so any two ErrorState objects count as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1481630528;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
