package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.r_2;

import com.google.android.material.button.MaterialButton;

public abstract class OptOutBindingBase extends r_2 {
    public final AppCompatImageButton closeButton;
    public final MaterialButton submitButton;

    public OptOutBindingBase(Object obj, View view, AppCompatImageButton appCompatImageButton, MaterialButton materialButton) {
        super(0, view, obj);
        this.closeButton = appCompatImageButton;
        this.submitButton = materialButton;
    }
}
