/*
 * Fills an event row's texts from the EventUi held in detailsHandler: title, description, start
 * date, the time or the all-day string, and the venue, which is hidden when empty. Changes go
 * through invalidateAll, which marks the binding dirty and asks for a rebind; executeBindings then
 * clears the mark and writes every field at once. setVariable handles no variables, and field
 * changes never trigger a rebind.
 */
package app.events.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events2.EventUi;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.media.events.ui.EventsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/** events_list_item: an event's title, description, start, time (or all day) and venue. */
public final class EventItemBindingImpl extends EventItemBinding {

    /**
     * Starts at -1 so a new binding counts as pending until its first executeBindings; any nonzero
     * value means a rebind is due.
     */
    public long mDirtyFlags = -1L;

    public EventItemBindingImpl(View root) {
        // 13 is the number of views the layout maps; the constructor below casts them by index.
        this(root, mapBindings(null, root, 13, null, null));
    }

    private EventItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[10], (MaterialButton) bindings[11], (MaterialButton) bindings[12],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (ExpandableTextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        this.container.setTag(null);
        this.detailsBox.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        // Tagging the root with this binding lets the binding library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(EventsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        EventUi event = this.detailsHandler;
        // With no event set, the views keep whatever they showed before.
        if (event == null) {
            return;
        }
        this.titleText.setText(event.getTitle());
        this.descriptionText.setText(event.getDescription());
        this.dateText.setText(event.getStartDate());
        this.timeText.setText(event.getAll_day() ? getRoot().getContext().getString(R.string.all_day) : event.getParsedTime());
        this.locationText.setText(event.getVenue());
        this.locationText.setVisibility(event.getVenue().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
