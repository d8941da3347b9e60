/*
 * Reads and writes one float attribute of a View, chosen by a numeric id: 2 alpha, 8 scaleX, 9
 * scaleY, 10 rotation, 11 rotationX, and any other value rotationY. The Object-typed overrides
 * cast to View and apply the same mapping as the View-typed methods, so the four switches must be
 * kept in step.
 */
package app.animation;

import android.view.View;

/**
 * Float property of a {@link View}, selected by id: alpha, scale or rotation.
 */
public final class ViewFloatProperty extends FloatProperty {

    /**
     * Only 2, 8, 9, 10 and 11 select distinct attributes; every other id falls to rotationY.
     */
    public final int propertyId;

    public ViewFloatProperty(String name, int i) {
        super(name);
        this.propertyId = i;
    }

    @Override
    public float getValue(Object object) {
        // A target that is not a View throws ClassCastException at the cast.
        switch (propertyId) {
            case 2:
                return ((View) object).getAlpha();
            case 8:
                return ((View) object).getScaleX();
            case 9:
                return ((View) object).getScaleY();
            case 10:
                return ((View) object).getRotation();
            case 11:
                return ((View) object).getRotationX();
            // Reached for any unmatched id, not only for a rotationY id.
            default:
                return ((View) object).getRotationY();
        }
    }

    @Override
    public void setValue(Object object, float value) {
        switch (propertyId) {
            case 2:
                ((View) object).setAlpha(value);
                return;
            case 8:
                ((View) object).setScaleX(value);
                return;
            case 9:
                ((View) object).setScaleY(value);
                return;
            case 10:
                ((View) object).setRotation(value);
                return;
            case 11:
                ((View) object).setRotationX(value);
                return;
            // As in getValue, any unmatched id writes rotationY.
            default:
                ((View) object).setRotationY(value);
        }
    }

    /**
     * Same mapping as getValue, without the cast.
     */
    public final float getViewValue(View view) {
        switch (propertyId) {
            case 2:
                return view.getAlpha();
            case 8:
                return view.getScaleX();
            case 9:
                return view.getScaleY();
            case 10:
                return view.getRotation();
            case 11:
                return view.getRotationX();
            default:
                return view.getRotationY();
        }
    }

    public final void setViewValue(View view, float value) {
        switch (propertyId) {
            case 2:
                view.setAlpha(value);
                return;
            case 8:
                view.setScaleX(value);
                return;
            case 9:
                view.setScaleY(value);
                return;
            case 10:
                view.setRotation(value);
                return;
            case 11:
                view.setRotationX(value);
                return;
            default:
                view.setRotationY(value);
        }
    }
}
