package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassTabsLayoutBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialTextView titleText;

    public ClassTabsLayoutBinding(Object bindingComponent, View view, ViewPager2 pager, TabLayout tabs, MaterialTextView titleText) {
        super(bindingComponent, view, 0);
        this.pager = pager;
        this.tabs = tabs;
        this.titleText = titleText;
    }
}
