/*
 * Abstract binding for a card layout: keeps the root, icon and title views and the cardItem and
 * viewModel values that the concrete binding reads when it binds and when the card is clicked.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.google.android.material.textview.MaterialTextView;

import app.cards.CardItem;

public abstract class HomeCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Public fields, assigned directly; nothing here marks the binding dirty when they change.
     */
    public CardItem cardItem;

    public HomeCardBinding(Object bindingComponent, View root, ConstraintLayout root0, ImageView icon,
            MaterialTextView titleText) {
        // The trailing 0 reserves no local observable field slots.
        super(bindingComponent, root, 0);
        this.root = root0;
        this.icon = icon;
        this.titleText = titleText;
    }

    public HomeViewModel viewModel;

    public final ConstraintLayout root;

    public final ImageView icon;

    public final MaterialTextView titleText;
}
