package app.listeners;

/**
 * What a binding implements to receive the clicks of its views, each told apart by the source id its
 * {@link app.callbacks.ClickHandler} was made with.
 */
public interface ClickCallback {

    void onClick(int sourceId);
}
