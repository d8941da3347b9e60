/*
 * Empty marker interface with no declared methods or constants.
 */
package staff;

public interface StaffBindingMarker {
}
