/*
 * Abstract data binding for the calendar day item layout, holding its TextView and the variables
 * that a concrete binding renders: a CalendarViewModel listener, a CalendarDay, and padding,
 * spacing, start and end integers. The integer setters are left to the subclass, while setDay
 * stores the day and forces a full rebind; inflate creates the binding for that layout.
 */
package app.calendar3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar2.CalendarDay;
import app.calendar2.CalendarViewModel;

public abstract class StatsBinding extends ViewDataBinding {

  public static final int NONE;

  public CalendarViewModel listener;

  public final TextView textView;

  public Integer padding;

  public Integer spacing;

  public Integer startValue;

  public Integer endValue;

  public CalendarDay viewModel;

  static {
    NONE = 0;
  }

  public StatsBinding(Object _bindingComponent, View _root, TextView textView) {
    // Three local observable field slots are reserved for the subclass.
    super(_bindingComponent, _root, 3);
    this.textView = textView;
  }

  public abstract void setStartValue(Integer startValue);

  public abstract void setEndValue(Integer endValue);

  public abstract void setPadding(Integer padding);

  public abstract void setSpacing(Integer spacing);

  /** The day this cell shows (the binding's {@code viewModel} variable). */
  public CalendarDay getDay() {
    return viewModel;
  }

  public void setDay(CalendarDay day) {
    this.viewModel = day;
    invalidateAll();
  }

  public static StatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.branelor.ruralvista.R.layout.calendar_day_item, root, attachToRoot);
  }
}
