package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.model.ChatUI;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;

/** The binding of messages_list_group_item (a group thread's row), as the data binding compiler makes a layout's base class. */
public abstract class ChatGroupItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView lastMessageView;

    public final TimeAgo timeAgoView;

    public final BadgeView tvUnreadMessages;

    public ChatUI mChatUI;

    public MessagesListViewModel mViewModel;

    protected ChatGroupItemBinding(Object component, View root, TextView titleView, TextView lastMessageView, TimeAgo timeAgoView, BadgeView tvUnreadMessages) {
        super(component, root, 0);
        this.titleView = titleView;
        this.lastMessageView = lastMessageView;
        this.timeAgoView = timeAgoView;
        this.tvUnreadMessages = tvUnreadMessages;
    }

    public abstract void setChatUI(ChatUI chatUI);

    public abstract void setViewModel(MessagesListViewModel viewModel);

    public ChatUI getChatUI() {
        return mChatUI;
    }

    public MessagesListViewModel getViewModel() {
        return mViewModel;
    }

    /** The row inflated and bound (the chat module's data-binding mapper isn't in the build, so the row's binding is made here). */
    public static ChatGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.messages_list_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatGroupItemBindingImpl(root);
    }
}
