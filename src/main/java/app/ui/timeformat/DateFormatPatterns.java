/*
 * Holds date and time pattern strings as public final fields, eight of which also have getters.
 * DefaultDateFormats and TimeFormat override none of them, so instances of either return the same
 * patterns.
 */
package app.ui.timeformat;

public abstract class DateFormatPatterns {
    // the time of day that the app's "<date> at <time>" texts and time fields show
    public final String defaultDate = "hh:mm aa";
    /**
     * Pattern letters: EEEE is the full weekday name, MMM the short month name, d the day without
     * padding, and yyyy the four-digit year.
     */
    public final String fullDayDate = "EEEE MMM d yyyy";
    public final String isoDate = "yyyy-MM-dd";
    public final String isoDateTime = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * SSS is milliseconds and Z a numeric zone offset such as +0000; the quoted 'T' is literal
     * text.
     */
    public final String isoDateTimeMillisZone = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public final String monthDay = "MMM dd";
    public final String monthDayShort = "MMM d";
    public final String monthDayTime = "MMM dd | hh:mm aa";
    public final String monthDayYear = "MMM d yyyy";
    /**
     * hh is the 12-hour hour and aa the AM/PM marker, so 14:05 shows as 02:05 PM; z is the zone
     * name, and 'at' is literal.
     */
    public final String monthDayYearAtTimeZone = "MMM dd, yyyy 'at' hh:mm aa (z)";
    public final String monthYearAtTime = "MMMM dd, yyyy 'at' hh:mm a";
    /**
     * Plain lowercase text, not a date pattern.
     */
    public final String sundayAbbr = "sun";
    public final String time12h = "hh:mm aa";

    public String getFullDayDate() {
        return this.fullDayDate;
    }

    public String getMonthDay() {
        return this.monthDay;
    }

    public String getMonthDayShort() {
        return this.monthDayShort;
    }

    public String getMonthDayTime() {
        return this.monthDayTime;
    }

    public String getMonthDayYear() {
        return this.monthDayYear;
    }

    public String getMonthYearAtTime() {
        return this.monthYearAtTime;
    }

    public String getSundayAbbr() {
        return this.sundayAbbr;
    }

    public String getTime12h() {
        return this.time12h;
    }
}
