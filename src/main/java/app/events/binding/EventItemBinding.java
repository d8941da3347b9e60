/*
 * Holds direct references to the views of one events list item, inflated from events_list_item,
 * plus two public slots for the item's details handler and events view model. Concrete subclasses
 * take the view model through setViewModel, and bind attaches a binding to a view that is already
 * inflated.
 */
package app.events.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.events2.EventUi;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.media.events.ui.EventsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class EventItemBinding extends ViewDataBinding {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int NO_ID;

    public final MaterialButton shareButton;
    public final MaterialButton addButton;
    public final MaterialButton deleteButton;
    public final ConstraintLayout container;
    public final LinearLayout detailsBox;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView titleText;
    public final ExpandableTextView descriptionText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView locationText;
    public final TextView statusText;

    public EventUi detailsHandler;
    public EventsViewModel viewModel;

    public EventItemBinding(Object _bindingComponent, View _root, MaterialButton shareButton, MaterialButton addButton, MaterialButton deleteButton, ConstraintLayout container, LinearLayout detailsBox, ImageView iconStart, ImageView iconEnd, TextView titleText, ExpandableTextView descriptionText, TextView dateText, TextView timeText, TextView locationText, TextView statusText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.shareButton = shareButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.container = container;
        this.detailsBox = detailsBox;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(EventsViewModel viewModel);

    /**
     * Looks up or creates the binding for a view inflated from events_list_item; the cast throws
     * ClassCastException if the binding returned is of another type.
     */
    public static EventItemBinding bind(View view) {
        return (EventItemBinding) ViewDataBinding.bind(null, view, com.branelor.ruralvista.R.layout.events_list_item);
    }

    static {
        NO_ID = 0;
    }
}
