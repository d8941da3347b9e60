/*
 * Concrete DateFormatPatterns with nothing added; it does not override equals, so instances
 * compare by identity.
 */
package app.ui.timeformat;

public final class DefaultDateFormats extends DateFormatPatterns {
}
