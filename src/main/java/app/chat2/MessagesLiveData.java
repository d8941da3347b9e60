/*
 * ViewModel built on three MutableLiveData objects that many fields alias. loadingData,
 * loadingLive and four File fields share the first; errorData, errorLive and three Boolean fields
 * share the second; messageData, messageLive and isSeeking share the third. A value set through
 * any alias reaches the observers of every alias, so no two fields in a group are separate
 * streams.
 */
package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
public final class MessagesLiveData extends ViewModel {
    public final MutableLiveData loadingData;
    public final MutableLiveData errorData;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;
    public final MutableLiveData messageData;
    public final MutableLiveData<Boolean> messageLive;
    // The recorder's names for the same data: loading carries the recorded file, error whether a recording runs,
    // message whether the user drags the seek bar.
    public final MutableLiveData<File> recordedFile;
    public final MutableLiveData<File> playback;
    public final MutableLiveData<File> recordedAudioFile;
    public final MutableLiveData<File> recordingFile;
    public final MutableLiveData<Boolean> isRecording;
    public final MutableLiveData<Boolean> inProgress;
    public final MutableLiveData<Boolean> mutableInProgress;
    public final MutableLiveData<Boolean> isSeeking;

    public MessagesLiveData() {
        // Each object is created once and then assigned to all of its aliases. Giving one field
        // its own object here would cut it off from the others.
        MutableLiveData loading = new MutableLiveData();
        this.loadingData = loading;
        MutableLiveData error = new MutableLiveData();
        this.errorData = error;
        this.errorLive = error;
        this.loadingLive = loading;
        MutableLiveData message = new MutableLiveData();
        this.messageData = message;
        this.messageLive = message;
        this.recordedFile = loading;
        this.playback = loading;
        this.recordedAudioFile = loading;
        this.recordingFile = loading;
        this.isRecording = error;
        this.inProgress = error;
        this.mutableInProgress = error;
        this.isSeeking = message;
    }

    /** The recording at [path] once it holds sound, else none. */
    public void setAudioFile(String path) {
        File file = new File(path);
        // Example: a missing path, a directory or a zero-byte file stores null, while a 4 KB file
        // stores the File. setValue must be called on the main thread.
        loadingData.setValue(file.isFile() && file.length() > 0 ? file : null);
    }
}
