/*
 * A single shared MessageDetailEvent value whose toString gives MaxChatThreadParticipantsReached.
 */
package app.chat2;


public final class MaxParticipantsReachedState extends MessageDetailEvent {
    public static final MaxParticipantsReachedState instance = new MaxParticipantsReachedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxParticipantsReachedState)) {
            return false;
        }
        MaxParticipantsReachedState other = (MaxParticipantsReachedState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1827667607;
    }

    @Override
    public final String toString() {
        return "MaxChatThreadParticipantsReached";
    }
}
