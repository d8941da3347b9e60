/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.auth.countrycode;

public interface PhoneMarker {}
