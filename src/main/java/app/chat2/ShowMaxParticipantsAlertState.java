/*
 * A single shared ChatActionState whose toString gives ShowMaxChatThreadParticipantsAlert.
 */
package app.chat2;

public final class ShowMaxParticipantsAlertState extends ChatActionState {
    public static final ShowMaxParticipantsAlertState instance = new ShowMaxParticipantsAlertState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMaxParticipantsAlertState)) {
            return false;
        }
        ShowMaxParticipantsAlertState other = (ShowMaxParticipantsAlertState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1637364176;
    }

    @Override
    public final String toString() {
        return "ShowMaxChatThreadParticipantsAlert";
    }
}
