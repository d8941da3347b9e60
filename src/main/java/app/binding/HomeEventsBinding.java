/*
 * Abstract binding for an event row: the root plus date, subtitle, time, location and description
 * text views, and the eventItem and viewModel values the concrete binding reads when it binds and
 * on click.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;

import app.events2.EventUi;

public abstract class HomeEventsBinding extends ViewDataBinding {
    public EventUi eventItem;
    public HomeViewModel viewModel;

    /**
     * Parameter order is date, subtitle, time, location, description; a subclass must pass its
     * views in this order.
     */
    public HomeEventsBinding(Object bindingComponent, View root, ConstraintLayout root0,
            TextView dateText, TextView subtitleText, TextView timeText, TextView locationText,
            TextView descriptionText) {
        // The trailing 0 reserves no local observable field slots.
        super(bindingComponent, root, 0);
        this.root = root0;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.descriptionText = descriptionText;
    }

    public final ConstraintLayout root;

    public final TextView dateText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView locationText;

    public final TextView descriptionText;

    public static final int NO_ID = 0;
}
