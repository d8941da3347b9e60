package ui.binding.chip;

import android.view.View;

import androidx.databinding.r_2;

public abstract class ChipBinding extends r_2 {

  public static final int NONE;

  public String text;

  static {
    NONE = 0;
  }

  public ChipBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }
}
