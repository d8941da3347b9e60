package ui.binding.chip;

import android.view.View;

import androidx.databinding.r_2;

import app.databinding.FilterDialogViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends r_2 {

  public static final int NONE;

  public final ChipGroup chipGroup;

  public FilterDialogViewModel viewModel;

  static {
    NONE = 0;
  }

  public ChipGroupBinding(Object _bindingComponent, View _root, ChipGroup chipGroup) {
    super(1, _root, _bindingComponent);
    this.chipGroup = chipGroup;
  }
}
