package app.calendar3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** calendar_view: the month pager a CalendarView holds (a merge layout, so it binds the views added to its parent). */
public abstract class CalendarViewBinding extends ViewDataBinding {

  public final ViewPager2 viewPager;

  public CalendarViewBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }

  public static CalendarViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return DataBindingUtil.inflate(inflater, com.branelor.ruralvista.R.layout.calendar_view, parent, true);
  }
}
