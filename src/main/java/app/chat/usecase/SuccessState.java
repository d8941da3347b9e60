/*
 * Singleton SuccessMarker that treats any SuccessState as equal, with a fixed hash and the text
 * Success.
 */
package app.chat.usecase;

public final class SuccessState implements SuccessMarker {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        // There are no fields to compare, so the type check alone decides equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return 886629775;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
