/*
 * Immutable State value holding an error code; equality, hash and text form all depend on that
 * code alone.
 */
package app.chat.usecase;

public final class ErrorFailure implements State {
    public final int errorCode;

    public ErrorFailure(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorFailure)) {
            return false;
        }
        ErrorFailure failure = (ErrorFailure) other;
        return this.errorCode == failure.errorCode;
    }

    @Override
    public final int hashCode() {
        // Returning the code as the hash keeps hashCode consistent with equals, so two instances
        // with code 404 both hash to 404.
        return this.errorCode;
    }

    @Override
    public final String toString() {
        return "Failure(errorCode=" + this.errorCode + ')';
    }
}
