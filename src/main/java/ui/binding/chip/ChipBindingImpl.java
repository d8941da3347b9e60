package ui.binding.chip;

import android.view.View;

import com.branelor.ruralvista.R;
import com.google.android.material.chip.Chip;

import adapters.TextBindingAdapter;

public final class ChipBindingImpl extends ChipBinding {

  public long mDirtyFlags = -1L;

  public final Chip chip;

  public ChipBindingImpl(View root) {
    this(root, s(root, 1, null, null));
  }

  // bindings are mapped before the superclass constructor runs
  private ChipBindingImpl(View root, Object[] bindings) {
    super(root, null);
    this.chip = (com.google.android.material.chip.Chip) bindings[0];
        this.chip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        p();
      }

  @Override
  public final void p() {


      synchronized (this) {
        mDirtyFlags = 0x2L;
      }
        F();
  }

  @Override
  public final boolean l() {
      synchronized (this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean B(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void e() {
    long dirtyFlags = 0;
      synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
    final String text = this.text;

      if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.chip, text);
      }
  }
}
