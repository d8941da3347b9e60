package settings;

/**
 * Hilt entry point of MessagesNotificationsFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface MessagesNotificationsComponent {
    void injectMessagesNotificationsFragment(com.branelor.media.settings.ui.MessagesNotificationsFragment fragment);
}
