/*
 * Singleton ResultMarker that is equal to any SuccessResult, with a constant hash and the text
 * Success.
 */
package app.chat.usecase;

public final class SuccessResult implements ResultMarker {
    public static final SuccessResult INSTANCE = new SuccessResult();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        // The class has no fields, so equality depends only on the type.
        return true;
    }

    @Override
    public final int hashCode() {
        return -691177502;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
