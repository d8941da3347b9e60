package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.TimeAgo;

public abstract class TimeAgoLayoutBinding extends r_2 {
    public static final int layoutVersion = 0;
    public final TimeAgo timeAgo;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public TimeAgoLayoutBinding(Object bindingComponent, View view, TimeAgo timeAgo, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(0, view, bindingComponent);
        this.timeAgo = timeAgo;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
