/*
 * Abstract binding base that keeps final references to a close button and a submit button passed
 * in by the subclass constructor. The 0 given to ViewDataBinding registers no observable fields.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OptOutBindingBase extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final MaterialButton submitButton;

    public OptOutBindingBase(Object obj, View view, AppCompatImageButton appCompatImageButton, MaterialButton materialButton) {
        super(obj, view, 0);
        this.closeButton = appCompatImageButton;
        this.submitButton = materialButton;
    }
}
