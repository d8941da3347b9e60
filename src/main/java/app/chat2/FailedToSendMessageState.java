package app.chat2;

import com.launchdarkly.sdk.android.i0_2;

public final class FailedToSendMessageState extends i0_2 {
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
