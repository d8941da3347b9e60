package app.ui.binding4;

import android.view.View;

import androidx.databinding.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassTabsLayoutBinding extends r_2 {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialTextView titleText;

    public ClassTabsLayoutBinding(Object bindingComponent, View view, ViewPager2 pager, TabLayout tabs, MaterialTextView titleText) {
        super(0, view, bindingComponent);
        this.pager = pager;
        this.tabs = tabs;
        this.titleText = titleText;
    }
}
