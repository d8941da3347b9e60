package ui.binding.chip;

import android.view.View;

import androidx.databinding.r_2;

import app.databinding.FilterDialogViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends r_2 {

  public static final int NONE;

  public final MaterialButton button;

  public FilterDialogViewModel viewModel;

  static {
    NONE = 0;
  }

  public ButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
    super(0, _root, _bindingComponent);
    this.button = button;
  }
}
