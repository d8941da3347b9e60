/*
 * A single shared MessageDetailEvent value whose toString gives FailedToSendMessage.
 */
package app.chat2;


public final class FailedToSendMessageState extends MessageDetailEvent {
    public static final FailedToSendMessageState instance = new FailedToSendMessageState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToSendMessageState)) {
            return false;
        }
        FailedToSendMessageState other = (FailedToSendMessageState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1592503350;
    }

    @Override
    public final String toString() {
        return "FailedToSendMessage";
    }
}
