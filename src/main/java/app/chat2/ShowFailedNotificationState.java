/*
 * A single shared ChatActionState whose toString gives ShowFailedToSendMessageNotification.
 */
package app.chat2;

public final class ShowFailedNotificationState extends ChatActionState {
    public static final ShowFailedNotificationState instance = new ShowFailedNotificationState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFailedNotificationState)) {
            return false;
        }
        ShowFailedNotificationState other = (ShowFailedNotificationState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1508848248;
    }

    @Override
    public final String toString() {
        return "ShowFailedToSendMessageNotification";
    }
}
