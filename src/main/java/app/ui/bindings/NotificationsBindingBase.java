/*
 * Declares the data binding for the notifications screen, holding the toolbar, list, swipe-refresh
 * layout, empty-results text and the NotificationsViewModel read during rebinds.
 */
package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.notifications.ui.NotificationsViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationsBindingBase extends ViewDataBinding {
   public final Toolbar toolbar;
   public final RecyclerView rvNotifications;
   public final SwipeRefreshLayout srlPaginationFragment;
   public final MaterialTextView tvEmptyResults;
   public NotificationsViewModel viewModel;

   public NotificationsBindingBase(Object bindingComponent, View root, Toolbar toolbar, RecyclerView rvNotifications, SwipeRefreshLayout srlPaginationFragment, MaterialTextView tvEmptyResults) {
      // Two observed local fields; NotificationsBindingImpl uses slot 0 for the selected section
      // LiveData and slot 1 for the selected school.
      super(bindingComponent, root, 2);
      this.toolbar = toolbar;
      this.rvNotifications = rvNotifications;
      this.srlPaginationFragment = srlPaginationFragment;
      this.tvEmptyResults = tvEmptyResults;
   }
}
