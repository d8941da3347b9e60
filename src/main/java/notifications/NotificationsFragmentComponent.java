package notifications;

/**
 * Hilt entry point of NotificationsFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface NotificationsFragmentComponent {
}
