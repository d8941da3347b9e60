/*
 * Binds one chat row to a ChatUI and routes taps on it to the view model. setChatUI stores the
 * chat and schedules a rebind. executeBindings then writes the title, last message and time as
 * content descriptions and loads the avatar from the sender avatar and title. A ClickHandler built
 * once in the constructor is attached to the root, and a tap comes back through onIndexChanged.
 * Dirty bits are 1 for the chat, 2 for the view model and 4 for the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.model.ChatUI;
import app.callbacks.ClickHandler;
import callbacks.IndexListener;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import app.ui.AppUtilsKt;

public final class ChatMessageItemBinding extends ChatListItemBinding implements IndexListener {
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootLayout;
    public final ClickHandler mClickListener;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_unread_messages, 5);
        // Only the unread badge and the profile text are found by id. Slots 1 to 4 come from
        // binding tags, which the constructor clears after capture.
        sViewsWithIds.put(R.id.tv_profile, 6);
    }
    public ChatMessageItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ChatMessageItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TimeAgo) bindings[2], (BadgeView) bindings[5]);
        this.mAvatar.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLastMessage.setTag(null);
        this.mTitle.setTag(null);
        this.mTimeAgo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The handler is given this binding. It is created once, so reattaching it after
        // invalidateAll reuses the same instance.
        this.mClickListener = new ClickHandler(1, 4, this);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet 5 & 4 is nonzero, so a full invalidate rebinds the chat views
            // as well as the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override
    public final void setChatUI(ChatUI chat) {
        this.mChat = chat;
        synchronized (this) {
            // Bit 1 lies in mask 5 but not in 4, so this rebinds the chat views without
            // reattaching the listener.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MessagesListViewModel viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            // No rebind is requested, and no branch of executeBindings tests bit 2, because the
            // model is read only when a tap reaches onIndexChanged.
            this.mDirtyFlags |= 2;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // callbacks.IndexListener
    public final void onIndexChanged(int i) {
        // The index argument is ignored. The thread selected is whatever chat this row holds at
        // tap time, which is null if setChatUI was never called.
        ChatUI chatUI = this.mChat;
        MessagesListViewModel messagesListViewModel = this.mModel;
        boolean z = true;
        if (messagesListViewModel == null) {
            z = false;
        }
        if (z) {
            messagesListViewModel.selectThread(chatUI);
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        long j2;
        String str;
        int colorFromResource;
        int i;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatUI chatUI = this.mChat;
        // Example: after setChatUI the flags are 1, and 5 & 1 is 1, so the four strings are read.
        // With a null chat they stay null and the views lose their descriptions.
        if ((5 & j) == 0 || chatUI == null) {
            j2 = 5;
            str = null;
            str2 = null;
            i = 0;
            colorFromResource = 0;
            str3 = null;
            str4 = null;
        } else {
            str3 = chatUI.getTimeAgo();
            str2 = chatUI.getTitle();
            str = chatUI.getSenderAvatar();
            str4 = chatUI.getLastMessage();
            i = R.color.tan10;
            colorFromResource = R.color.purpleEggplant;
            j2 = 5;
        }
        if ((j & j2) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.mAvatar.setContentDescription(str2);
                this.mLastMessage.setContentDescription(str4);
                this.mTitle.setContentDescription(str2);
                this.mTimeAgo.setContentDescription(str3);
            }
            // Receives a null url and a null title when the chat is null.
            AppUtilsKt.loadInitialsAvatar(this.mAvatar, str, str2);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after later full invalidates.
        if ((j & 4) != 0) {
            this.mRootLayout.setOnClickListener(this.mClickListener);
        }
    }
}
