/*
 * Holds the submission history list and toolbar, plus a view model field that the subclass reads
 * when the toolbar's navigation button is clicked.
 */
package app.submission.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.submit.assignment.SubmissionHistoryViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SubmissionHistoryBinding extends ViewDataBinding {

    public final RecyclerView historyList;
    public final MaterialToolbar toolbar;

    public SubmissionHistoryViewModel viewModel;

    public SubmissionHistoryBinding(Object _bindingComponent, View _root, RecyclerView historyList, MaterialToolbar toolbar) {
        // No observable fields are registered, so changes to the view model never trigger a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.historyList = historyList;
        this.toolbar = toolbar;
    }

}
