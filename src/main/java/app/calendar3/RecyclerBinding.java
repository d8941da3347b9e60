package app.calendar3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public static final int NONE;

  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
