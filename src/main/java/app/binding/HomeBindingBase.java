/*
 * ViewDataBinding base that forwards the component and root and reserves no observable field
 * slots.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class HomeBindingBase extends ViewDataBinding {
    public HomeBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
