package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.model.ChatUI;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;

/** The binding of messages_list_item (a one-to-one thread's row), as the data binding compiler makes a layout's base class. */
public abstract class ChatListItemBinding extends ViewDataBinding {

    public final ImageView mAvatar;

    public final TextView mLastMessage;

    public final TextView mProfile;

    public final TextView mTitle;

    public final TimeAgo mTimeAgo;

    public final BadgeView mUnreadMessages;

    public ChatUI mChat;

    public MessagesListViewModel mModel;

    protected ChatListItemBinding(Object component, View root, ImageView avatar, TextView lastMessage, TextView profile, TextView title, TimeAgo timeAgo, BadgeView unreadMessages) {
        super(component, root, 0);
        this.mAvatar = avatar;
        this.mLastMessage = lastMessage;
        this.mProfile = profile;
        this.mTitle = title;
        this.mTimeAgo = timeAgo;
        this.mUnreadMessages = unreadMessages;
    }

    public abstract void setChatUI(ChatUI chat);

    public abstract void setViewModel(MessagesListViewModel viewModel);

    public ChatUI getChatUI() {
        return mChat;
    }

    public MessagesListViewModel getViewModel() {
        return mModel;
    }

    /** The row's views under the names the list's adapter reads them by. */
    public TextView getParticipantTypeText() {
        return mProfile;
    }

    public TextView getMessageText() {
        return mLastMessage;
    }

    public BadgeView getTvUnreadMessages() {
        return mUnreadMessages;
    }

    public TextView getTitleText() {
        return mTitle;
    }

    public TimeAgo getTimeText() {
        return mTimeAgo;
    }

    /** The row inflated and bound (the chat module's data-binding mapper isn't in the build, so the row's binding is made here). */
    public static ChatListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.messages_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatMessageItemBinding(root);
    }
}
