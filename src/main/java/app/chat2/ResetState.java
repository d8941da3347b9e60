/*
 * The one shared ReportResult meaning reset; equality is by class, hashCode is fixed, and toString
 * gives Reset.
 */
package app.chat2;

public final class ResetState extends ReportResult {
    public static final ResetState instance = new ResetState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetState)) {
            return false;
        }
        ResetState other = (ResetState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 615372211;
    }

    @Override
    public final String toString() {
        return "Reset";
    }
}
