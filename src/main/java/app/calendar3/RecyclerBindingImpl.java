/*
 * Concrete month-item binding that maps one view, the RecyclerView at slot 0, and tags the root so
 * DataBindingUtil can find this binding; it has no variables, so a rebind only clears the dirty
 * flags.
 */
package app.calendar3;

import android.view.View;

import com.branelor.ruralvista.R;

public final class RecyclerBindingImpl extends RecyclerBinding {

  public long mDirtyFlags = -1L;

  public RecyclerBindingImpl(View root) {
    this(root, mapBindings(null, root, 1, null, null));
  }

  private RecyclerBindingImpl(View root, Object[] bindings) {
    super(null, root, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
      }

  @Override
  public final void invalidateAll() {


      synchronized (this) {
        // Bit 0x1 marks a full rebind; hasPendingBindings stays true until executeBindings resets
        // the flags to 0.
        mDirtyFlags = 0x1L;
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
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells data binding that no variable id is accepted.
        return false;
    }
}
