/*
 * Binds a dialog layout with a blur root, a title, a message and two buttons, and exposes those
 * views through the base class fields. The layout has no variables and no observed fields, so the
 * dirty flags only record whether the initial rebind has run yet.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class ActionDialogBinding extends ActionDialogBindingBase {

   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags;

   public ActionDialogBinding(View view) {
      // mapBindings fills a 5-slot array: slot 0 is the root, and slots 1 to 4 come from the id
      // map in the static block.
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
   }

   // The bindings are mapped once, before the base constructor runs
   private ActionDialogBinding(View view, Object[] bindings) {
      super((Object)null, view, (MaterialButton)bindings[3], (MaterialButton)bindings[4], (BlurLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);
      // Overwritten by invalidateAll at the end of the constructor, so the flags start at 1.
      this.mDirtyFlags = -1L;

      blurLayout.setTag((Object)null);

      // Stores this binding on the root view so it can be looked up again from that view.
      view.setTag(R.id.dataBinding, this);

      this.invalidateAll();
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tv_title, 1);
      sViewsWithIds.put(R.id.tv_message, 2);
      sViewsWithIds.put(R.id.b_action, 3);
      sViewsWithIds.put(R.id.b_cancel, 4);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
         return this.mDirtyFlags != 0L;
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
        return false;
    }
}
