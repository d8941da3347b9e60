/*
 * Abstract binding holding a text variable for a chip; it observes no local fields.
 */
package ui.binding.chip;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChipBinding extends ViewDataBinding {

  public static final int NONE;

  public String text;

  static {
    NONE = 0;
  }

  public ChipBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
