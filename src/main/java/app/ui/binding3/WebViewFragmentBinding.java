/*
 * Binding for the web view screen, whose root ConstraintLayout holds an app bar with a
 * MaterialToolbar and a WebView; the superclass exposes the toolbar and the WebView. It declares
 * no variables, so a rebind only clears the dirty flag.
 */
package app.ui.binding3;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;


public final class WebViewFragmentBinding extends WebViewToolbarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 marks a rebind as pending from creation; invalidateAll narrows it to bit 1.
    */
   public long mDirtyFlags = -1L;

   static {
      // These ids fill slots 1 to 3 of the four mapped views; slot 0 is the root.
      sViewsWithIds.put(R.id.appBarLayout, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.wv_web_view_fragment, 3);
   }

   public WebViewFragmentBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private WebViewFragmentBinding(View root, Object[] views) {
      // Only the toolbar and the web view are kept; the app bar layout is mapped but not stored.
      super(null, root, (MaterialToolbar)views[2], (WebView)views[3]);
      AppBarLayout appBarLayout = (AppBarLayout)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      // Tags the root so that data binding can look this binding up from the view.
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
        return false;
    }
}
