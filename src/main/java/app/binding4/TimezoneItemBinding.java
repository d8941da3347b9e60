package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.r_2;

import com.branelor.media.settings.ui.TimezoneListViewModel;

import ui.timezone.TimeZoneUi;

public abstract class TimezoneItemBinding extends r_2 {
    public static final int DEFAULT = 0;

    public TimeZoneUi mapper;
    public TimezoneListViewModel viewModel;
    public final AppCompatCheckedTextView checkedLabel;

    public TimezoneItemBinding(Object obj, View root, AppCompatCheckedTextView checkedLabel) {
        super(1, root, obj);
        this.checkedLabel = checkedLabel;
    }
}
