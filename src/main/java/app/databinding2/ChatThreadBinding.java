/*
 * Abstract binding for a chat thread screen. Its constructor stores the toolbar, search view,
 * header text, sender box, chip group, icon, title, empty text and two lists. It also declares
 * three variables for subclasses: a view model, a sort index and a filter index. The accessors
 * only expose existing fields under other names. The two text-appearance setters forward to the
 * abstract index setters, so a subclass decides how an appearance value is applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.header.ChatHeaderTextView;
import com.branelor.chat.ui.senderbox.SenderCenterBox;
import com.google.android.material.chip.ChipGroup;

public abstract class ChatThreadBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final ConstraintLayout container;

    public final RecyclerView attachmentList;

    public final ImageView iconView;

    public final RecyclerView messageList;

    public final TextView emptyText;

    public Integer filterIndex;

    public final ChatHeaderTextView headerText;

    public final SenderCenterBox senderBox;

    public Integer sortIndex;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public MessagesThreadViewModel viewModel;
    public ChatThreadBinding(Object obj, View view, ChipGroup chipGroup, SenderCenterBox senderCenterBox, ChatHeaderTextView chatHeaderTextView, ImageView imageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RecyclerView recyclerView, RecyclerView recyclerView2, SearchView searchView, Toolbar toolbar, TextView textView) {
        // The 2 is the number of observable local fields ViewDataBinding sets up for this binding.
        super(obj, view, 2);
        this.chipGroup = chipGroup;
        this.senderBox = senderCenterBox;
        this.headerText = chatHeaderTextView;
        this.iconView = imageView;
        this.container = constraintLayout;
        this.titleText = appCompatTextView;
        this.messageList = recyclerView;
        this.attachmentList = recyclerView2;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.emptyText = textView;
    }

    /** The views and variables under the names the thread screen uses. */
    public RecyclerView getMessagesList() {
        return messageList;
    }

    public RecyclerView getRecipientsList() {
        // Returns attachmentList, which holds the constructor's second RecyclerView argument.
        return attachmentList;
    }

    public SearchView getSearchViewContacts() {
        return searchView;
    }

    /** The header's text appearance in a one-to-one thread. */
    public void setTitleTextAppearance(Integer textAppearance) {
        // Passes the appearance id unchanged to setSortIndex; a null goes through as is.
        setSortIndex(textAppearance);
    }

    /** The header's text appearance in a group thread. */
    public void setBodyTextAppearance(Integer textAppearance) {
        // Passes the appearance id unchanged to setFilterIndex.
        setFilterIndex(textAppearance);
    }

    /**
     * Implemented by a concrete subclass; setBodyTextAppearance depends on it.
     */
    public abstract void setFilterIndex(Integer filterIndex);

    public abstract void setSortIndex(Integer sortIndex);
}
