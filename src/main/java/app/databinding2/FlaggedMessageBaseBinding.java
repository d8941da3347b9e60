/*
 * Holds a flagged message's body text and avatar button, handed in by the concrete binding with
 * the body first. The 0 means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FlaggedMessageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public FlaggedMessageBaseBinding(Object obj, View view, AppCompatTextView appCompatTextView, FloatingActionButton floatingActionButton) {
        super(obj, view, 0);
        this.mBody = appCompatTextView;
        this.mFlaggedAvatar = floatingActionButton;
    }
    public final AppCompatTextView mBody;
    public final FloatingActionButton mFlaggedAvatar;
}
