/*
 * Abstract binding for the selection dialog screen. It exposes the action and back buttons, the
 * list, the scrolling root, the search view and the title, plus search text and view model
 * variables. Passing 5 to super reserves five observed field slots for the view model's LiveData
 * and StateFlow values.
 */
package app.ui.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding2.ListViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final MaterialButton actionButton;
   public final ImageButton backButton;
   public final RecyclerView listView;
   /**
    * The implementation shows this as the title text, not in the search view.
    */
   public String mSearchText;
   public ListViewModel mViewModel;
   public final NestedScrollView scrollView;
   public final SearchView searchView;
   public final TextView titleView;

   public SearchListBinding(Object bindingComponent, View root, MaterialButton actionButton, ImageButton backButton, RecyclerView listView, NestedScrollView scrollView, SearchView searchView, TextView titleView) {
      super(bindingComponent, root, 5);
      this.actionButton = actionButton;
      this.backButton = backButton;
      this.listView = listView;
      this.scrollView = scrollView;
      this.searchView = searchView;
      this.titleView = titleView;
   }

   public abstract void setSearchText(String searchText);

   public abstract void setViewModel(ListViewModel viewModel);

   public static SearchListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Inflates selection_dialog with no binding component; the generic result is returned as
      // this type.
      return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.selection_dialog, root, attachToRoot, null);
   }
}
