package app.binding;

import android.view.View;

public abstract class HomeBindingBase extends androidx.databinding.r_2 {
    public HomeBindingBase(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
