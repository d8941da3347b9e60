package app.animation;

/**
 * A property whose values are floats.
 */
public abstract class FloatProperty extends PropertyBase {
    public FloatProperty() {
    }

    public FloatProperty(String name) {
        super(name);
    }
}
