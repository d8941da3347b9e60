/*
 * Holds the pages screen's views as final fields: a root constraint layout, a tab strip, a web
 * view and an empty-state text. How the view model variable is bound is left to a subclass through
 * the abstract setViewModel.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.pages.ui.PagesViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PagesFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final WebView webView;
    public final MaterialTextView emptyText;

    public PagesViewModel mViewModel;

    public PagesFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, TabLayout tabLayout, WebView webView, MaterialTextView materialTextView) {
        // The 1 passed up reserves one observable local field slot that ViewDataBinding can track
        // for this layout's expressions.
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.webView = webView;
        this.emptyText = materialTextView;
    }

    public abstract void setViewModel(PagesViewModel viewModel);
}
