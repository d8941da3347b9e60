package staff;

/**
 * Hilt entry point of StaffFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface StaffFragment_GeneratedInjector {
}
