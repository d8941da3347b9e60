/*
 * Abstract header binding with only a root ConstraintLayout and a viewModel variable. setViewModel
 * is the setter a concrete binding implements so that a new model also marks the binding for
 * rebind.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;

public abstract class HomeHeaderBinding extends ViewDataBinding {
    public HomeViewModel viewModel;

    public HomeHeaderBinding(Object bindingComponent, View root, ConstraintLayout root0) {
        // The trailing 0 reserves no local observable field slots.
        super(bindingComponent, root, 0);
        this.root = root0;
    }

    public final ConstraintLayout root;

    public static final int NO_ID = 0;

    /**
     * Sets the variable {@code viewModel}.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
