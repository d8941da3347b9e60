package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
public final class MessagesLiveData extends ViewModel {
    public final MutableLiveData loadingData;
    public final MutableLiveData errorData;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;
    public final MutableLiveData messageData;
    public final MutableLiveData messageLive;

    public MessagesLiveData() {
        MutableLiveData loading = new MutableLiveData();
        this.loadingData = loading;
        MutableLiveData error = new MutableLiveData();
        this.errorData = error;
        this.errorLive = error;
        this.loadingLive = loading;
        MutableLiveData message = new MutableLiveData();
        this.messageData = message;
        this.messageLive = message;
    }
}
