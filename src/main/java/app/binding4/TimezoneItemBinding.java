package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.TimezoneListViewModel;

import ui.timezone.TimeZoneUI;

public abstract class TimezoneItemBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;

    public TimeZoneUI mapper;
    public TimezoneListViewModel viewModel;
    public final AppCompatCheckedTextView checkedLabel;

    public TimezoneItemBinding(Object obj, View root, AppCompatCheckedTextView checkedLabel) {
        super(obj, root, 1);
        this.checkedLabel = checkedLabel;
    }
}
