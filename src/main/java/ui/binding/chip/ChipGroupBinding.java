/*
 * Abstract binding for the filter dialog body, holding its ChipGroup and a FilterDialogViewModel
 * variable; one local observable field slot is reserved, which the subclass uses for
 * selectedFilter.
 */
package ui.binding.chip;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.FilterDialogViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

  public static final int NONE;

  public final ChipGroup chipGroup;

  public FilterDialogViewModel viewModel;

  static {
    NONE = 0;
  }

  public ChipGroupBinding(Object _bindingComponent, View _root, ChipGroup chipGroup) {
    super(_bindingComponent, _root, 1);
    this.chipGroup = chipGroup;
  }
}
