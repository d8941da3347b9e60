/*
 * Setters store the chat and view model and set dirty bits: 1 for a new chat, 2 for a new view
 * model and 4 for a full pass. executeBindings then writes the title and, on a full pass, the
 * row's click handler, while onIndexChanged passes the current chat to the view model's
 * selectThread.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ClickHandler;
import app.chat.model.ChatUI;
import callbacks.IndexListener;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;

/** messages_list_group_item's binding: the group's title from its thread, and a tap on the row opens the thread. */
public final class ChatGroupItemBindingImpl extends ChatGroupItemBinding implements IndexListener {
    /**
     * Slots 2–4 hold body, timestamp and unread badge, which have no binding expressions; the root
     * (0) and title (1) are found by their data-binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body, 2);
        sparseIntArray.put(R.id.timestamp, 3);
        sparseIntArray.put(R.id.tv_unread_messages, 4);
    }
    public long mDirtyFlags;
    public final ConstraintLayout mRootLayout;
    public final ClickHandler mClickListener;

    public ChatGroupItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ChatGroupItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2], (TimeAgo) bindings[3], (BadgeView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Given this binding as its IndexListener, with id 1; a full pass in executeBindings
        // installs it on the root.
        this.mClickListener = new ClickHandler(1, ClickHandler.KIND_INDEX_LISTENER, this);
        invalidateAll();
    }

    @Override
    public final void setChatUI(ChatUI chatUI) {
        this.mChatUI = chatUI;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MessagesListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No requestRebind here, because no view shows the view model; onIndexChanged reads
            // the field only when the row is tapped.
            this.mDirtyFlags |= 2;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flags to the full-pass bit, replacing any other bits instead of adding to
            // them.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onIndexChanged(int sourceId) {
        ChatUI chatUI = this.mChatUI;
        MessagesListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.selectThread(chatUI);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the setters' lock, so a bit set during this pass is
            // kept for the next one.
            this.mDirtyFlags = 0;
        }
        ChatUI chatUI = this.mChatUI;
        String title = null;
        // Mask 5 is bit 1 or bit 4. A later setChatUI leaves flags at 1, so 1 & 5 rewrites the
        // title while 1 & 4 skips the listener, and a null chat clears the title.
        if ((dirtyFlags & 5) != 0 && chatUI != null) {
            title = chatUI.getTitle();
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 4) != 0) {
            this.mRootLayout.setOnClickListener(this.mClickListener);
        }
    }
}
