package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;

public abstract class HomeHeaderBinding extends androidx.databinding.r_2 {
    public HomeViewModel viewModel;

    public HomeHeaderBinding(Object bindingComponent, View root, ConstraintLayout root0) {
        super(0, root, bindingComponent);
        this.root = root0;
    }

    public final ConstraintLayout root;

    public static final int NO_ID = 0;

    /**
     * Sets the variable {@code viewModel}.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
