package app.core;

/**
 * Hands out its value once; later calls get null.
 */
public final class OnceValueHolder<T> {

    public final T value;
    public boolean taken;

    public OnceValueHolder(T value) {
        this.value = value;
        this.taken = false;
    }

    public final T take() {
        if (taken) {
            return null;
        } else {
            taken = true;
            return value;
        }
    }

    /** The value, once: the name event observers use. */
    public final T getContentIfNotHandled() {
        return take();
    }

    /** The value, whether it was taken or not. */
    public final T peekContent() {
        return value;
    }

    /** The value, whether it was taken or not: the name the rooms menu and the chat screens read it by. */
    public final T getData() {
        return value;
    }
}
