package app.ui.search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ju.z_2;

import com.branelor.ruralvista.R.ViewIds;

import model.ListItem;

public final class ListItemBindingImpl extends ListItemBinding {
   public long mDirtyFlags = -1L;
   public final MaterialTextView textView;

   public ListItemBindingImpl(View root) {
      Object[] views = ViewDataBinding.s(root, 1, null, null);
      super(root, null);
      this.textView = (MaterialTextView)views[0];
      this.textView.setTag(null);
      root.setTag(ViewIds.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean B(int localFieldId, int fieldId, Object value) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ListItem item = this.mItem;
      long textFlags = dirtyFlags & 5L;
      String text = textFlags != 0L && item != null ? item.name : null;
      if (textFlags != 0L) {
         z_2.U(this.textView, text);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }
}
