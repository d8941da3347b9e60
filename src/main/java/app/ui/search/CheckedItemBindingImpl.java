/*
 * Binds one selection dialog row to an AppCompatCheckedTextView. The row shows the item's name and
 * is checked when the view model's selectedItems contains the item. Clicks go to toggleItem
 * together with the current singleChoice and selectionLocked values. Setters and selectedItems
 * changes set bits in mDirtyFlags and request a rebind; executeBindings clears the bits and
 * updates only what they touch.
 */
package app.ui.search;

import com.branelor.ruralvista.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ListViewModel;
import app.callbacks.ClickHandler;


import app.listeners.ClickCallback;

import app.model.ListItem;

public final class CheckedItemBindingImpl extends CheckedItemBinding implements ClickCallback {
   /**
    * Bits: 1 means selectedItems changed, 2 item set, 4 view model set, 8 full invalidation. -1
    * starts with every bit set.
    */
   public long mDirtyFlags = -1L;
   public final ClickHandler mClickCallback;

   public CheckedItemBindingImpl(View root) {
      super(null, root, (AppCompatCheckedTextView)ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
      this.checkedText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Given this binding as its ClickCallback; executeBindings sets it as the row's click
      // listener.
      this.mClickCallback = new ClickHandler(1, 17, this);
      this.invalidateAll();
   }

   @Override
   public final void setItem(ListItem item) {
      this.mItem = item;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.requestRebind();
   }

   @Override
   public final void setViewModel(ListViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      boolean changed = false;
      // Only local field 0, the selectedItems LiveData registered in executeBindings, is observed.
      // Only fieldId 0, a change of the whole value, marks bit 1.
      if (localFieldId != 0) {
         return false;
      }
      LiveData liveData = (LiveData)value;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void onClick(int sourceId) {
      ListItem item = this.mItem;
      ListViewModel viewModel = this.mViewModel;
      // A missing view model, singleChoice or selectionLocked drops the click. Otherwise their
      // current values, possibly null, go to toggleItem along with the item.
      if (viewModel != null) {
         LiveData singleChoice = viewModel.singleChoice;
         if (singleChoice != null) {
            Boolean single = (Boolean)singleChoice.getValue();
            LiveData selectionLocked = viewModel.selectionLocked;
            if (selectionLocked != null) {
               Boolean locked = (Boolean)selectionLocked.getValue();
               viewModel.toggleItem(single, locked, item);
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ListItem item = this.mItem;
      ListViewModel viewModel = this.mViewModel;
      // Every input bit affects the checked state: bits 2 and 4 change the item or its list, bit 1
      // the list contents, and bit 8 covers everything.
      long checkFlags = 0xfL & dirtyFlags;
      boolean checked = false;
      List selected = null;
      String text = null;
      if (checkFlags != 0L) {
         // A null item gives null text, which clears any earlier name.
         text = (dirtyFlags & 0xaL) != 0L && item != null ? item.name : null;
         LiveData selectedItems;
         if (viewModel != null) {
            selectedItems = viewModel.selectedItems;
         } else {
            selectedItems = null;
         }
         // Re-registering on each pass follows a replaced view model; a null LiveData unregisters
         // slot 0.
         this.updateLiveDataRegistration(0, selectedItems);
         if (selectedItems != null) {
            selected = (List)selectedItems.getValue();
         }
         if (selected != null) {
            // Membership uses the list's contains, so ListItem equality decides. A missing list
            // leaves the row unchecked.
            checked = selected.contains(item);
         }
      }
      if (checkFlags != 0L) {
         this.checkedText.setChecked(checked);
      }
      if ((8L & dirtyFlags) != 0L) {
         this.checkedText.setOnClickListener(this.mClickCallback);
      }
      // Example: calling setItem alone leaves the flags at 2, so the check state and the text
      // refresh but the listener is not set again.
      if ((dirtyFlags & 0xaL) != 0L) {
         TextViewBindingAdapter.setText(this.checkedText, text);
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
         // Bit 8 alone reaches every branch, since the masks 0xf, 0xa and 8 all include it.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
