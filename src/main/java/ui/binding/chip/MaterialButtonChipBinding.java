/*
 * Concrete binding for the filter dialog: it maps the NestedScrollView root, the action button, a
 * TextView and the ChipGroup, watches the view model's selectedFilter LiveData in local field 0,
 * and shows the action button only while a filter is selected. Dirty bit 0x1 means selectedFilter
 * changed and 0x4 means a full invalidation. executeBindings re-reads the LiveData on any bit in
 * 0x7 but attaches the click handler only on 0x4. onChanged, the IntListener callback given to
 * that handler, clears the selection by setting the mutable selected filter to null.
 */
package ui.binding.chip;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.callbacks.ClickHandler;
import app.callbacks.IntListener;
import app.databinding.FilterDialogViewModel;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class MaterialButtonChipBinding extends ChipGroupBinding implements IntListener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with ids but no expressions get fixed slots, 2 for the TextView and 3 for the
    // ChipGroup, matching the casts in the constructor.
    sViewsWithIds.put(R.id.textView3, 2);
    sViewsWithIds.put(R.id.cg_filters, 3);
  }

  public long mDirtyFlags = -1L;

  public final MaterialButton actionButton;

  public final ClickHandler mCallback1;

  public MaterialButtonChipBinding(View root) {
    this(root, mapBindings(null, root, 4, null, sViewsWithIds));
  }

  // bindings are mapped before the superclass constructor runs
  private MaterialButtonChipBinding(View root, Object[] bindings) {
    super(null, root, (ChipGroup) bindings[3]);
    final TextView textView = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
    this.actionButton = (MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
    mCallback1 = new ClickHandler(1, 0, this);
        invalidateAll();
      }

  @Override
  public final void invalidateAll() {


      synchronized (this) {
        mDirtyFlags = 0x4L;
      }
        requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFilters((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelFilters(LiveData ViewModelFilters, int fieldId) {
    // Only field id 0 marks bit 0x1; returning true asks data binding to schedule a rebind.
    if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 0x1L;
        } return true;
    }
    return false;
  }

  @Override
  public final void onChanged(int sourceId) {


        final FilterDialogViewModel viewModel = this.viewModel;

      if (viewModel != null) {
        viewModel.mutableSelectedFilter.setValue(null);
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
      synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
      final FilterDialogViewModel viewModel = this.viewModel;

      final Long viewModelFiltersGetValue;
        LiveData viewModelFilters= null;
        int actionButtonVisibilityActionButtonViewGoneViewVisible = 0;
        boolean viewModelFiltersGetValueNull = false;
      if ((dirtyFlags & 0x7L) != 0) {

        if((dirtyFlags & 0x7L) != 0) {

          if(viewModel != null) {
            viewModelFilters = viewModel.selectedFilter;
          }
          // Re-registering on each rebind keeps field 0 observing whichever LiveData the current
          // view model holds, or none when the view model is null.
          updateLiveDataRegistration(0, viewModelFilters);
          viewModelFiltersGetValue = viewModelFilters != null ? (Long) viewModelFilters.getValue() : null;
          // Despite its name, this flag is true when a filter value is present.
          viewModelFiltersGetValueNull = (viewModelFiltersGetValue) != (null);
          if((dirtyFlags & 0x7L) != 0) {
            if(viewModelFiltersGetValueNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
          }


        // For example, a selected value of 5 gives VISIBLE, while a null value or no view model
        // gives GONE.
        actionButtonVisibilityActionButtonViewGoneViewVisible = viewModelFiltersGetValueNull ? View.VISIBLE : View.GONE;
        }
      }
      if ((dirtyFlags & 0x4L) != 0) {
        this.actionButton.setOnClickListener(mCallback1);
      }
      if ((dirtyFlags & 0x7L) != 0) {
        this.actionButton.setVisibility(actionButtonVisibilityActionButtonViewGoneViewVisible);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
