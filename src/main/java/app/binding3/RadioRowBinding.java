/*
 * Abstract binding holding one radio button. inflate builds the single_selection_item layout
 * through the data binding library and returns the binding it creates.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioRowBinding extends ViewDataBinding {

    public static final int sVersion = 0;

    public final MaterialRadioButton radioButton;

    public RadioRowBinding(Object bindingComponent, View view, MaterialRadioButton radioButton) {
        super(bindingComponent, view, 0);
        this.radioButton = radioButton;
    }

    /**
     * root and attachToRoot follow LayoutInflater's usual meaning.
     */
    public static RadioRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.single_selection_item, root, attachToRoot, null);
    }
}
