package settings;

/**
 * Hilt entry point of SettingsFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface SettingsComponent {
    void injectSettingsFragment(com.branelor.media.settings.ui.SettingsFragment fragment);
}
