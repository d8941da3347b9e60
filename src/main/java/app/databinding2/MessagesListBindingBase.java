/*
 * Holds the messages-list screen's view model variable and six of its views, which
 * MessagesListBinding fills in parameter order. The superclass is told of one observable local
 * field, which the subclass uses for the view model's uiState LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.textview.MaterialTextView;

public abstract class MessagesListBindingBase extends ViewDataBinding {

    /**
     * Public and not final, and the subclass reads it on each binding pass, so assign it before
     * invalidating.
     */
    public MessagesListViewModel viewModel;

    public final ImageButton scrollButton;

    public final RecyclerView messagesList;

    public final MaterialTextView noMessagesText;

    public final MaterialTextView createMessageText;

    public final MaterialTextView titleText;

    public final WaitListProgress progressList;
    public MessagesListBindingBase(Object obj, View view, ImageButton imageButton, RecyclerView recyclerView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, WaitListProgress waitListProgress) {
        super(obj, view, 1);
        this.scrollButton = imageButton;
        this.messagesList = recyclerView;
        this.noMessagesText = materialTextView;
        this.createMessageText = materialTextView2;
        this.titleText = materialTextView3;
        this.progressList = waitListProgress;
    }
}
