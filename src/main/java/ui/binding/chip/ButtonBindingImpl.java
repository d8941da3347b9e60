/*
 * Concrete binding for the filter button: slot 0 of the mapped views is the FrameLayout root and
 * slot 1 is the button. The constructor builds a ClickHandler with this object as its IntListener,
 * and invalidateAll sets dirty bit 0x2 so the next executeBindings attaches that handler as the
 * button's click listener. onChanged is the IntListener callback; it copies the view model's
 * current selected filter into its dismiss LiveData.
 */
package ui.binding.chip;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import app.callbacks.ClickHandler;
import app.callbacks.IntListener;
import app.databinding.FilterDialogViewModel;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonBindingImpl extends ButtonBinding implements IntListener {

  public long mDirtyFlags = -1L;

  public final ClickHandler mCallback1;

  public ButtonBindingImpl(View root) {
    this(root, mapBindings(null, root, 2, null, null));
  }

  // bindings are mapped before the superclass constructor runs
  private ButtonBindingImpl(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[1]);
    this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so the handler exists when the first rebind attaches it.
    mCallback1 = new ClickHandler(1, 0, this);
        invalidateAll();
      }

  @Override
  public final void invalidateAll() {


      synchronized (this) {
        mDirtyFlags = 0x2L;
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
    }
    return false;
  }

  @Override
  public final void onChanged(int sourceId) {


        final FilterDialogViewModel viewModel = this.viewModel;

      if (viewModel != null) {
        LiveData liveData = viewModel.selectedFilter;
        if (liveData != null) {
          // Nothing is posted when no view model is bound or selectedFilter is null; a null
          // current value is passed through as null.
          viewModel.mutableDismiss.setValue((Long) liveData.getValue());
        }
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
      synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x2L) != 0) {
        this.button.setOnClickListener(mCallback1);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
