/*
 * Abstract data binding for a layout with one MaterialButton and a FilterDialogViewModel variable;
 * it registers no local observable fields, passing zero to the superclass.
 */
package ui.binding.chip;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.FilterDialogViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

  public static final int NONE;

  public final MaterialButton button;

  public FilterDialogViewModel viewModel;

  static {
    NONE = 0;
  }

  public ButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
