/*
 * DateFormatPatterns variant that carries a 24-hour flag. Its equality, hash and text form depend
 * on that flag alone, and the inherited patterns are unchanged.
 */
package app.ui.timeformat;

public final class TimeFormat extends DateFormatPatterns {
    public final boolean is24Hour;

    public TimeFormat(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof TimeFormat)) {
            return false;
        }
        return this.is24Hour == ((TimeFormat) obj).is24Hour;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this equals
        // Boolean.hashCode(is24Hour).
        return this.is24Hour ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "TimeFormat(isTime24hours=" + this.is24Hour + ")";
    }
}
