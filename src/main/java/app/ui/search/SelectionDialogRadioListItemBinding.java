/*
 * Binds one check-box row of a selection list. setItem and setViewModel set dirty bits.
 * executeBindings uses those bits to set the check state from the view model's selectedItems
 * LiveData, the click listener and the row text. A click calls toggleItem with the view model's
 * single-choice and lock flags. selectedItems is observed as local field 0, whose changes set bit
 * 1 and redo the check state.
 */
package app.ui.search;

import com.branelor.ruralvista.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import app.binding2.ListViewModel;
import app.callbacks.ClickHandler;
import app.listeners.ClickCallback;
import app.model.ListItem;

// Binding of selection_dialog_radio_list_item: a check box row of a single-choice selection list
public final class SelectionDialogRadioListItemBinding extends CheckBoxItemBinding implements ClickCallback {
   /**
    * Bit 1 is the observed selectedItems, 2 the item, 4 the view model and 8 a full invalidation;
    * -1 marks everything pending before the first pass.
    */
   public long mDirtyFlags = -1L;
   public final ClickHandler mClickCallback;

   public SelectionDialogRadioListItemBinding(View root) {
      // The layout's only bound view is the check box, in slot 0.
      super(null, root, (MaterialCheckBox)ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
      this.checkBox.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Built once and given this binding, so the check box's clicks come back to onClick.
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
      // Only local field 0, the LiveData registered in executeBindings, with field id 0 (the whole
      // value) counts; any other change is ignored.
      if (localFieldId != 0 || fieldId != 0) {
         return false;
      }
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      return true;
   }

   @Override
   public final void onClick(int sourceId) {
      // The fields are read at click time, so a click after a rebind toggles the current item;
      // with no view model the click does nothing.
      ListItem item = this.mItem;
      ListViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.toggleItem(viewModel.singleChoice.getValue(), viewModel.selectionLocked.getValue(), item);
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
      boolean checked = false;
      String text = item != null ? item.name : null;
      // Any of the four bits recomputes the check; registering again makes a new view model's
      // LiveData the one observed.
      if ((dirtyFlags & 0xfL) != 0L) {
         LiveData selectedItems = viewModel != null ? viewModel.selectedItems : null;
         this.updateLiveDataRegistration(0, selectedItems);
         List selected = selectedItems != null ? (List)selectedItems.getValue() : null;
         // With no view model or no selection yet, the box stays unchecked.
         if (selected != null) {
            checked = selected.contains(item);
         }
         this.checkBox.setChecked(checked);
      }
      // The listener is attached only on a full invalidation, such as the constructor's pass.
      if ((dirtyFlags & 8L) != 0L) {
         this.checkBox.setOnClickListener(this.mClickCallback);
      }
      // 0xa is bits 2 and 8, so the text follows the item; a view-model change alone leaves it.
      if ((dirtyFlags & 0xaL) != 0L) {
         TextViewBindingAdapter.setText(this.checkBox, text);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 matches all three masks in executeBindings, so the next pass rebinds everything.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is handled here.
      return false;
   }
}
