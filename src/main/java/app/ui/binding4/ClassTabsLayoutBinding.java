/*
 * Declares the tab screen's pager, tab layout and title view as final fields, and holds the
 * BehaviorViewModel that the subclass's setViewModel stores.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.branelor.pbis.behavior.BehaviorViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassTabsLayoutBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialTextView titleText;
    /**
     * Null until setViewModel is called. After that, getViewModel returns the model that was last
     * set.
     */
    protected BehaviorViewModel mViewModel;

    public ClassTabsLayoutBinding(Object bindingComponent, View view, ViewPager2 pager, TabLayout tabs, MaterialTextView titleText) {
        super(bindingComponent, view, 0);
        this.pager = pager;
        this.tabs = tabs;
        this.titleText = titleText;
    }

    /** The class title (tv_class_title): the screen shows the student's name in it. */
    public MaterialTextView getTitleView() {
        return titleText;
    }

    public BehaviorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * ClassTabsBinding implements this by storing the model in mViewModel, setting a dirty bit and
     * scheduling a rebind.
     */
    public abstract void setViewModel(BehaviorViewModel viewModel);
}
