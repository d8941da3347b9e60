package app.ui.search;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.r0_2;

import com.google.android.material.button.MaterialButton;

import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.List;

import app.binding2.ListViewModel;
import app.binding2.SelectionSaveCoroutine;
import app.callbacks.ClickHandler;

import com.branelor.ruralvista.R.ViewIds;

import listeners.ItemActions;

import wr.l0_2;

public final class SelectionBarBindingImpl extends SelectionBarBinding implements ItemActions {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final ClickHandler mClickCallback;

   static {
      sViewsWithIds.put(ViewIds.cancel_selection_button, 2);
   }

   public SelectionBarBindingImpl(View root) {
      Object[] views = ViewDataBinding.s(root, 3, null, sViewsWithIds);
      MaterialButton cancelButton = (MaterialButton)views[2];
      super(null, root, (MaterialButton)views[1], (LinearLayout)views[0]);
      this.actionButton.setTag(null);
      this.container.setTag(null);
      root.setTag(ViewIds.dataBinding, this);
      this.mClickCallback = new ClickHandler(1, 17, this);
      this.invalidateAll();
   }

   @Override
   public final boolean B(int localFieldId, int fieldId, Object value) {
      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      ListViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         boolean saveWhenEmpty = (Boolean)viewModel.saveWhenEmpty.getValue();
         r0_2 selection = viewModel.selectionData;
         if (saveWhenEmpty) {
            Collection selected = (Collection)selection.d();
            if (selected == null || selected.isEmpty()) {
               l0_2.x(com.bumptech.glide.c_2.x(viewModel), null, 0, new SelectionSaveCoroutine(viewModel, null), 3);
               return;
            }
         }
         List items = (List)selection.d();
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
}
