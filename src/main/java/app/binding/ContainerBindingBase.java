package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding base of form_empty_item: an empty container with no views or variables of its own. */
public abstract class ContainerBindingBase extends ViewDataBinding {

    public ContainerBindingBase(View view, Object obj) {
        super(obj, view, 0);
    }
}
