package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.branelor.ruralvista.R.ViewIds;

public final class WebViewFragmentBinding extends WebViewToolbarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(ViewIds.appBarLayout, 1);
      sViewsWithIds.put(ViewIds.toolbar, 2);
      sViewsWithIds.put(ViewIds.wv_web_view_fragment, 3);
   }

   public WebViewFragmentBinding(View root) {
      Object[] views = ViewDataBinding.s(root, 4, null, sViewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout)views[1];
      super(null, root, (MaterialToolbar)views[2], (WebView)views[3]);
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(ViewIds.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean B(int localFieldId, int fieldId, Object value) {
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
}
