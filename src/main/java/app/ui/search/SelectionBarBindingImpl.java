/*
 * Binds the selection bar's action button to hand the view model's current selection back through
 * submitSelection. Only bit 2 is used: invalidateAll sets it, and executeBindings then installs
 * the click listener. setViewModel just stores the model and requests a rebind.
 */
package app.ui.search;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.List;

import app.binding2.ListViewModel;
import app.binding2.SelectionSaveCoroutine;
import app.callbacks.ClickHandler;


import app.listeners.ClickCallback;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectionBarBindingImpl extends SelectionBarBinding implements ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 leaves a rebind pending from creation; only bit 2 is read.
    */
   public long mDirtyFlags = -1L;
   public final ClickHandler mClickCallback;

   static {
      // cancel_selection_button fills slot 2 of three. Slot 0 is the container and slot 1 the
      // action button.
      sViewsWithIds.put(R.id.cancel_selection_button, 2);
   }

   public SelectionBarBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private SelectionBarBindingImpl(View root, Object[] views) {
      super(null, root, (MaterialButton)views[1], (LinearLayout)views[0]);
      MaterialButton cancelButton = (MaterialButton)views[2];
      this.actionButton.setTag(null);
      this.container.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.mClickCallback = new ClickHandler(1, 17, this);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(ListViewModel viewModel) {
      this.mViewModel = viewModel;
      // No dirty bit is needed, because executeBindings never reads the view model; onClick reads
      // mViewModel when the button is tapped.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      ListViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         boolean saveWhenEmpty = viewModel.saveWhenEmpty.getValue();
         LiveData selection = viewModel.selectionData;
         // With saveWhenEmpty on, a null or empty selection launches SelectionSaveCoroutine in the
         // view model's scope instead of submitting.
         if (saveWhenEmpty) {
            Collection selected = (Collection)selection.getValue();
            if (selected == null || selected.isEmpty()) {
               // Example: saveWhenEmpty true and an empty list start the coroutine and return,
               // skipping submitSelection. A list [a] falls through and is submitted.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectionSaveCoroutine(viewModel).invoke(continuation));
               return;
            }
         }
         List items = (List)selection.getValue();
         // A null selection is submitted as an empty list, so submitSelection gets no null from
         // here.
         viewModel.submitSelection(items == null ? EmptyList.INSTANCE : items);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      if ((dirtyFlags & 2L) != 0L) {
         // The listener never changes, so it is set only on full invalidation.
         this.actionButton.setOnClickListener(this.mClickCallback);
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
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
