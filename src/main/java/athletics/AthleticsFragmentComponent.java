package athletics;

/**
 * Hilt entry point of AthleticsFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface AthleticsFragmentComponent {
}
