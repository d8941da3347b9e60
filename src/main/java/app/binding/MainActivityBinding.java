/*
 * Base for the main activity layout binding. It holds the seven views the layout exposes, among
 * them the notifications switch, the menu button and the menu text view, plus the
 * MainActivityViewModel the implementation reads. One observable slot is reserved, which
 * MainActivityBindingImpl uses for notificationsEnabled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.main.activity.MainActivityViewModel;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.BadgeView;
import com.google.android.material.button.MaterialButton;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final ConstraintLayout bottomMenuContainer;
    public final BranelorSwitch notificationsSwitch;
    public final ImageView logoAndText;
    public final MaterialButton menuButton;
    public final AppCompatTextView menuTextView;
    public final BadgeView velvoRioBadgeView;
    public final ImageView splashBackground;
    /**
     * Read without a lock by executeBindings and onClick. When it is null, clicks are ignored and
     * the menu button is passed to setGone with true.
     */
    public MainActivityViewModel viewModel;

    /**
     * Of the two ImageView arguments, the first becomes logoAndText and the second
     * splashBackground.
     */
    public MainActivityBinding(Object obj, View view, BranelorSwitch branelorSwitch, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MaterialButton materialButton, BadgeView badgeView, AppCompatTextView appCompatTextView) {
        super(obj, view, 1);
        notificationsSwitch = branelorSwitch;
        bottomMenuContainer = constraintLayout;
        logoAndText = imageView;
        splashBackground = imageView2;
        menuButton = materialButton;
        velvoRioBadgeView = badgeView;
        menuTextView = appCompatTextView;
    }
}
