/*
 * Holds the card's TimeAgo view and two text views as final public fields, set once by
 * TimeAgoCardBinding with no observable fields registered.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;

public abstract class TimeAgoLayoutBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    /**
     * Comes from slot 1 (timeStamp). The binding only stores it and never writes to it.
     */
    public final TimeAgo timeAgo;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public TimeAgoLayoutBinding(Object bindingComponent, View view, TimeAgo timeAgo, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(bindingComponent, view, 0);
        this.timeAgo = timeAgo;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
