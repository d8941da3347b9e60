package app.staff.databinding;

import android.view.View;

import androidx.databinding.r_2;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends r_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public int mTextResId;

    public final MaterialButton button;

    public ButtonBinding(Object obj, View view, MaterialButton button) {
        super(0, view, obj);
        this.button = button;
    }
}
