/*
 * Holds a reward row's icon, name and value views as final public fields, filled once by
 * RewardItemBinding's constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RewardItemLayoutBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView rewardIcon;
    public final AppCompatTextView rewardName;
    public final AppCompatTextView rewardValue;

    public RewardItemLayoutBinding(Object bindingComponent, View view, AppCompatImageView rewardIcon, AppCompatTextView rewardName, AppCompatTextView rewardValue) {
        // Zero observable fields, so nothing in this binding reacts to data changes.
        super(bindingComponent, view, 0);
        this.rewardIcon = rewardIcon;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
    }
}
