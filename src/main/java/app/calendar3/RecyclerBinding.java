package app.calendar3;

import android.view.View;

import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends r_2 {

  public static final int NONE;

  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
