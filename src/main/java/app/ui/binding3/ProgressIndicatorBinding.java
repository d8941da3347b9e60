/*
 * Binding for a layout whose root ConstraintLayout holds a WaitProgress. It declares no variables,
 * so a rebind only clears the dirty flag.
 */
package app.ui.binding3;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.WaitProgress;


public final class ProgressIndicatorBinding extends LoadingBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 sets every bit, so a rebind is pending from creation; invalidateAll then narrows it to bit
    * 1.
    */
   public long mDirtyFlags = -1L;

   static {
      // progress_indicator_container lands in slot 1 of the mapped views; slot 0 is the root.
      sViewsWithIds.put(R.id.progress_indicator_container, 1);
   }

   public ProgressIndicatorBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
   }

   private ProgressIndicatorBinding(View root, Object[] views) {
      super(null, root);
      WaitProgress progress = (WaitProgress)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      // Tagging the root with this binding lets data binding find it again from the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so each one is rejected.
        return false;
    }
}
