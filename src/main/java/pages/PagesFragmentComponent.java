package pages;

/**
 * Hilt entry point of PagesFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface PagesFragmentComponent {
}
