/*
 * Shows a header item's name in the single MaterialTextView that forms the layout's root. setItem
 * sets bit 1 and invalidateAll sets bit 4, and each requests a rebind. executeBindings clears the
 * flags and writes the name when either bit was set.
 */
package app.ui.search;

import com.branelor.ruralvista.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;


import app.model.ListItem;

public final class ListItemBindingImpl extends ListItemBinding {
   /**
    * -1 sets every bit, so the first pass writes the text even when there is no item.
    */
   public long mDirtyFlags = -1L;
   public final MaterialTextView textView;

   public ListItemBindingImpl(View root) {
      // One view slot: index 0 is the root text view, found by its binding tag.
      this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));

   }


   private ListItemBindingImpl(View root, Object[] views) {
      super(root, null);
      this.textView = (MaterialTextView)views[0];
      this.textView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setItem(ListItem item) {
      this.mItem = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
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
      // A null item writes null, which clears any name left from an earlier item.
      String text = textFlags != 0L && item != null ? item.name : null;
      if (textFlags != 0L) {
         TextViewBindingAdapter.setText(this.textView, text);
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
         // Bit 4 alone is enough, since the text mask 5 covers both it and the item bit.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
