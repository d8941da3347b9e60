package settings;

/**
 * Hilt entry point of NotificationsSettingsFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface NotificationsSettingsComponent {
    void injectNotificationsSettingsFragment(com.branelor.media.settings.ui.NotificationsSettingsFragment fragment);
}
