/*
 * A single shared ChatActionState whose toString gives FetchMessages.
 */
package app.chat2;

public final class FetchMessagesState extends ChatActionState {
    public static final FetchMessagesState instance = new FetchMessagesState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchMessagesState)) {
            return false;
        }
        FetchMessagesState other = (FetchMessagesState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 375938153;
    }

    @Override
    public final String toString() {
        return "FetchMessages";
    }
}
