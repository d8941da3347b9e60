/*
 * Base of the message details screen's binding. It holds the title, the message text and two
 * lists, plus a view model and a message item for the binding to use. Subclasses supply the view
 * references and decide what the setters do. The getters read the mViewModel and mItem fields,
 * which MessageDetailsBinding's setters write.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel;
import com.branelor.chat.ui.models.MessageUI;

/** Binding of fragment_message_details: the message shown, and who has seen it (primary) and who not yet (secondary). */
public abstract class FragmentMessageDetailsBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView messageText;
    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;

    /**
     * These fields are public and not final, so subclasses and holders of the binding can write
     * them directly as well as through the setters.
     */
    public MessagesThreadDetailsViewModel mViewModel;
    public MessageUI mItem;

    public FragmentMessageDetailsBinding(Object component, View root, TextView titleView, TextView messageText,
            RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView) {
        // The 0 declares no observed fields, so subclasses have none to react to in onFieldChange.
        super(component, root, 0);
        this.titleView = titleView;
        this.messageText = messageText;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    public MessagesThreadDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MessagesThreadDetailsViewModel viewModel);

    public MessageUI getItem() {
        return mItem;
    }

    public abstract void setItem(MessageUI item);
}
