/*
 * Base binding for one time-zone list row, holding the row's checked label, its TimeZoneUI and the
 * list's view model. inflate builds the row from timezone_list_item through DataBindingUtil. Each
 * setter stores its value and calls invalidateAll, so any change schedules a rebind of the whole
 * row rather than of a single view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

import com.branelor.media.settings.ui.TimezoneListViewModel;

import ui.timezone.TimeZoneUI;

public abstract class TimezoneItemBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;

    public TimeZoneUI mapper;
    public TimezoneListViewModel viewModel;
    public final AppCompatCheckedTextView checkedLabel;

    public TimezoneItemBinding(Object obj, View root, AppCompatCheckedTextView checkedLabel) {
        // The 1 reserves one slot for an observed field.
        super(obj, root, 1);
        this.checkedLabel = checkedLabel;
    }

    public static TimezoneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.timezone_list_item, root, attachToRoot);
    }

    /** The list's view model: which zone is checked, and where a tap goes. */
    public void setViewModel(TimezoneListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /** The time zone this row shows. */
    public void setItem(Object item) {
        // The cast accepts null but throws ClassCastException for any object that is not a
        // TimeZoneUI.
        this.mapper = (TimeZoneUI) item;
        invalidateAll();
    }
}
