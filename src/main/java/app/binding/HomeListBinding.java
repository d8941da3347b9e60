/*
 * Abstract binding for a list row: the root, an icon and a title text, plus cardItem and
 * viewModel. Only viewModel has an abstract setter; cardItem is a public field assigned directly.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;

import app.cards.CardItem;

public abstract class HomeListBinding extends ViewDataBinding {
    public CardItem cardItem;
    public HomeViewModel viewModel;

    public HomeListBinding(Object bindingComponent, View root, ConstraintLayout root0,
            ImageView icon, TextView titleText) {
        // The trailing 0 reserves no local observable field slots.
        super(bindingComponent, root, 0);
        this.root = root0;
        this.icon = icon;
        this.titleText = titleText;
    }

    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView titleText;

    public static final int NO_ID = 0;

    /**
     * Sets the variable {@code viewModel}.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
