/*
 * Stateless singleton result whose instances all compare equal and print as Success.
 */
package app.core.result;

public final class Success extends ResultBase {
    public static final Success instance = new Success();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof Success;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with equals treating any two Success objects as equal.
        return 1553552269;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
