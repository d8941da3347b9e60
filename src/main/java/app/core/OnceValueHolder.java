package app.core;

/**
 * Hands out its value once; later calls get null.
 */
public final class OnceValueHolder {

    public final Object value;
    public boolean taken;

    public OnceValueHolder(Object value) {
        this.value = value;
        this.taken = false;
    }

    public final Object take() {
        if (taken) {
            return null;
        } else {
            taken = true;
            return value;
        }
    }
}
