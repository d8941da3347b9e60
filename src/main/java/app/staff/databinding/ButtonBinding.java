/*
 * Abstract binding for a layout whose one view is a MaterialButton; it keeps the button and the
 * text resource id applied to it on rebind.
 */
package app.staff.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public int mTextResId;

    public final MaterialButton button;

    public ButtonBinding(Object obj, View view, MaterialButton button) {
        super(obj, view, 0);
        this.button = button;
    }
}
