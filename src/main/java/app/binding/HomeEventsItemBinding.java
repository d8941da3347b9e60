/*
 * Binds one event row. executeBindings reads venue, description, all-day flag, start date, parsed
 * time and title from eventItem, then formats the date through a string resource. The time is
 * hidden for all-day events, the location when the venue is an empty string, and the date when the
 * title equals the start date. A click launches HomeRefreshSuspend in the view model's scope with
 * the event's custom section id and id.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.ruralvista.R;

import adapters.TextBindingAdapter;
import app.callbacks.ClickHandler;
import kotlinx.coroutines.BuildersKt;
import app.events2.EventUi;
import app.home.feed.HomeRefreshSuspend;
import app.listeners.ClickCallback;

public final class HomeEventsItemBinding extends HomeEventsBinding implements ClickCallback {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Puts the view with id R.id.view in binding slot 6, a view found by id rather than by
        // layout tag.
        VIEW_IDS.put(R.id.view, 6);
    }

    public final ClickHandler clickListener;
    public long dirtyFlags = -1L;

    public HomeEventsItemBinding(View root) {
        // Seven slots: indices 0–5 for the tagged views and 6 for the id-mapped view.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private HomeEventsItemBinding(View root, Object[] bindings) {
        // Slot-to-view mapping: 2 date, 1 subtitle, 3 time, 5 location, 4 description. This
        // differs from the constructor's parameter order, so changing the layout means updating
        // these indices.
        super(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        ConstraintLayout root0 = (ConstraintLayout) bindings[0];
        TextView dateText = (TextView) bindings[2];
        TextView subtitleText = (TextView) bindings[1];
        TextView timeText = (TextView) bindings[3];
        TextView locationText = (TextView) bindings[5];
        TextView descriptionText = (TextView) bindings[4];
        View separator = (View) bindings[6];
        // Clears the layout tags that mapBindings used to locate these views.
        this.root.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.descriptionText.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        EventUi item = eventItem;
        HomeViewModel model = viewModel;
        boolean modelNotNull = (model != null);
        boolean itemNotNull = (item != null);
        // A click with no view model or no event does nothing; the ids are read only when both
        // exist.
        if (modelNotNull && itemNotNull) {
            long customSectionId = item.getCustomSectionId();
            Long eventId = item.getId();
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new HomeRefreshSuspend(model, customSectionId, eventId));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes made while binding set fresh
            // bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        EventUi _eventItem = this.eventItem;
        // After invalidateAll the flags are 0x4, and 0x4 & 5 = 4 is nonzero, so a full rebind
        // recomputes every text and visibility.
        long changed = flags & 5L;
        String location = null;
        // 0 is View.VISIBLE; the date is hidden only when the title matches the start date.
        int dateVisibility = 0;
        String description;
        String time;
        String subtitle;
        String dateLabel;
        int timeVisibility;
        int locationVisibility;
        if (changed != 0L) {
            boolean isAllDay;
            String date;
            if (_eventItem != null) {
                location = _eventItem.getVenue();
                description = _eventItem.getDescription();
                isAllDay = _eventItem.getAll_day();
                date = _eventItem.getStartDate();
                time = _eventItem.getParsedTime();
                subtitle = _eventItem.getTitle();
            } else {
                // With no event, every text becomes null, isAllDay is false, and the time stays
                // visible.
                subtitle = null;
                description = null;
                date = null;
                time = null;
                isAllDay = false;
            }
            if (changed != 0L) {
                flags |= isAllDay ? 256L : 128L;
            }
            boolean isEmpty;
            // A null venue counts as not empty and stays VISIBLE with null text; only an empty
            // string "" hides the location.
            if (location != null) {
                isEmpty = location.isEmpty();
            } else {
                isEmpty = false;
            }
            if ((flags & 5L) != 0L) {
                flags |= isEmpty ? 16L : 8L;
            }
            // All-day events hide the time; others show it.
            timeVisibility = isAllDay ? View.GONE : View.VISIBLE;
            // The start date is formatted into the date string resource; a null date is still
            // passed as the format argument.
            dateLabel = dateText.getResources().getString(R.string.events_home_feed_date, date);
            boolean sameDate;
            // If the title and the start date are the same string, the date row is hidden so the
            // same text is not shown twice.
            if (subtitle != null) {
                sameDate = subtitle.equals(date);
            } else {
                sameDate = false;
            }
            if ((flags & 5L) != 0L) {
                flags |= sameDate ? 64L : 32L;
            }
            locationVisibility = isEmpty ? View.GONE : View.VISIBLE;
            if (sameDate) {
                dateVisibility = View.GONE;
            }
        } else {
            // Defaults for when no relevant bit is set; the 0x5 block below is then skipped, so
            // they are never applied.
            subtitle = null;
            description = null;
            time = null;
            dateLabel = null;
            locationVisibility = View.VISIBLE;
            timeVisibility = View.VISIBLE;
        }
        // The listener is attached only on the invalidateAll bit.
        if ((flags & 0x4L) != 0) {
            root.setOnClickListener(clickListener);
        }
        if ((flags & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher; texts and
            // visibilities are applied either way.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                dateText.setContentDescription(dateLabel);
                subtitleText.setContentDescription(subtitle);
                timeText.setContentDescription(time);
                locationText.setContentDescription(location);
                descriptionText.setContentDescription(description);
            }
            TextBindingAdapter.setText(this.dateText, dateLabel);
            dateText.setVisibility(dateVisibility);
            TextBindingAdapter.setText(subtitleText, subtitle);
            TextBindingAdapter.setText(timeText, time);
            timeText.setVisibility(timeVisibility);
            TextBindingAdapter.setText(locationText, location);
            locationText.setVisibility(locationVisibility);
            TextBindingAdapter.setText(descriptionText, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
