package app.calendar3;

import android.view.View;

import com.branelor.ruralvista.R;

public final class RecyclerBindingImpl extends RecyclerBinding {

  public long mDirtyFlags = -1L;

  public RecyclerBindingImpl(View root) {
    this(root, s(root, 1, null, null));
  }

  private RecyclerBindingImpl(View root, Object[] bindings) {
    super(null, root, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        p();
      }

  @Override
  public final void p() {


      synchronized (this) {
        mDirtyFlags = 0x1L;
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
  }
}
