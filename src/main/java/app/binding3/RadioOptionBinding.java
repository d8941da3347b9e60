/*
 * Abstract binding that holds a single radio button view and registers zero observed fields with
 * ViewDataBinding.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionBinding extends ViewDataBinding {

    public static final int sVersion = 0;

    public final MaterialRadioButton radioButton;

    public RadioOptionBinding(Object bindingComponent, View view, MaterialRadioButton radioButton) {
        super(bindingComponent, view, 0);
        this.radioButton = radioButton;
    }
}
