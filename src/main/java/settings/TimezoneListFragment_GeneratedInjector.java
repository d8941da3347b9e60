package settings;

/**
 * Hilt entry point of TimezoneListFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface TimezoneListFragment_GeneratedInjector {
    void injectTimezoneListFragment(com.branelor.media.settings.ui.TimezoneListFragment fragment);
}
