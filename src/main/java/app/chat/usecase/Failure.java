/*
 * Immutable Result value carrying an error code; equals, hashCode and toString are derived from
 * that single int.
 */
package app.chat.usecase;

public final class Failure implements Result {
    public final int errorCode;

    public Failure(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) other;
        return this.errorCode == failure.errorCode;
    }

    @Override
    public final int hashCode() {
        // The code serves directly as the hash, so equal failures, such as two with code 7, both
        // hash to 7.
        return this.errorCode;
    }

    @Override
    public final String toString() {
        return "Failure(errorCode=" + this.errorCode + ')';
    }
}
