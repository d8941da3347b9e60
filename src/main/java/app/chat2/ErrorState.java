/*
 * The one shared ReportResult meaning an error, which SendTextCoroutine and
 * SendMessageResultCoroutine post when their result is an ErrorUiState; toString gives Error.
 */
package app.chat2;

public final class ErrorState extends ReportResult {
    public static final ErrorState instance = new ErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 603753068;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
