package app.chat2;

import androidx.lifecycle.u1_2;
import androidx.lifecycle.w0_2;

public final class MessagesLiveData extends u1_2 {
    public final w0_2 loadingData;
    public final w0_2 errorData;
    public final w0_2 errorLive;
    public final w0_2 loadingLive;
    public final w0_2 messageData;
    public final w0_2 messageLive;

    public MessagesLiveData() {
        w0_2 loading = new w0_2();
        this.loadingData = loading;
        w0_2 error = new w0_2();
        this.errorData = error;
        this.errorLive = error;
        this.loadingLive = loading;
        w0_2 message = new w0_2();
        this.messageData = message;
        this.messageLive = message;
    }
}
