package app.listeners;

/**
 * Listener interface for integer callbacks of progress.
 */
public interface IntCallback {

    /**
     * Called when the progress value is updated.
     *
     * @param progress The current progress as an integer value.
     */
    void onProgress(int progress);

}
