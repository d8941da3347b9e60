/*
 * Concrete chip binding: it maps one view, the Chip, tags the root with this binding, and on each
 * rebind with dirty bits set passes the text variable to TextBindingAdapter for the chip.
 */
package ui.binding.chip;

import android.view.View;

import com.branelor.ruralvista.R;
import com.google.android.material.chip.Chip;

import adapters.TextBindingAdapter;

public final class ChipBindingImpl extends ChipBinding {

  public long mDirtyFlags = -1L;

  public final Chip chip;

  public ChipBindingImpl(View root) {
    this(root, mapBindings(null, root, 1, null, null));
  }

  // bindings are mapped before the superclass constructor runs
  private ChipBindingImpl(View root, Object[] bindings) {
    super(root, null);
    this.chip = (com.google.android.material.chip.Chip) bindings[0];
        this.chip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
      }

  @Override
  public final void invalidateAll() {


      synchronized (this) {
        // Bit 0x2 is the full-invalidation bit; the 0x3 mask in executeBindings also covers bit
        // 0x1.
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
  public final void executeBindings() {
    long dirtyFlags = 0;
      synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
    // Writing the text field sets no dirty bit, so a new value reaches the chip only after
    // invalidateAll triggers another rebind.
    final String text = this.text;

      if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.chip, text);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
