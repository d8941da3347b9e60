/*
 * Abstract data binding for the calendar month item layout, exposing its single RecyclerView;
 * inflate builds the concrete binding for that layout through DataBindingUtil.
 */
package app.calendar3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public static final int NONE;

  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Zero local observable fields: this binding watches no LiveData or observable values.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.branelor.ruralvista.R.layout.calendar_month_item, root, attachToRoot);
  }
}
