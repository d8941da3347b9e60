/*
 * Pushes an AnnouncementUI, a subtitle and an AnnouncementDetailViewModel onto the announcement
 * detail views. Setters and the loading observer only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock and refreshes only the
 * view groups whose mask bits are set. invalidateAll sets value 16, which falls in every mask, so
 * the constructor's call to it fills all views and attaches the toolbar listener.
 */
package app.ui.binding2;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickHandler;
import nf.AnnouncementUI;
import nf.AuthorUI;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel;
import adapters.ViewBindingAdapters;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import adapters.TextBindingAdapter;

public final class AnnouncementDetailBindingImpl extends AnnouncementDetailBinding implements app.listeners.ClickCallback {

    /**
     * Maps layout ids to binding-array slots so that views without binding expressions, such as
     * the scroll view, are still collected.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickHandler navigationClickListener;


    public AnnouncementDetailBindingImpl(View root) {
        // Collects 12 views into an array; slots 7 to 11 come from sViewsWithIds, and the private
        // constructor casts each slot to its view type.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private AnnouncementDetailBindingImpl(View root, Object[] bindings) {
        super(null, root, (NestedScrollView) bindings[8], (RecyclerView) bindings[6], (ImageView) bindings[3], (WaitProgress) bindings[11], (MaterialToolbar) bindings[1], (ImageView) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.attachmentList.setTag(null);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.translatedByText.setTag(null);
        root.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        this.navigationClickListener = new ClickHandler(1, 16, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object changedObject, int fieldIndex) {
        // Slot 0 is the isLoading LiveData registered in executeBindings; marking value 1 falls in
        // the 25 mask there, so only the loading state is re-read.
        if (index == 0 && fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Value 4 is in the 20 mask but not in 18 or 25, so the next pass refreshes only the
            // toolbar subtitle.
            mDirtyFlags = mDirtyFlags | 4L;
        }
        notifyPropertyChanged(35);
        requestRebind();

    }


    @Override
    public final void onClick(int itemIndex) {
        AnnouncementDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestGroups();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnnouncementUI item = this.item;
        String subtitle = this.subtitle;
        // 18 is 2 plus 16; after invalidateAll, 16 & 18 = 16, which is non-zero, so the item views
        // refresh.
        long itemDirty = 18L & dirtyFlags;
        boolean attachmentsVisible = false;
        String authorAvatar = null;
        String authorName = null;
        String date = null;
        String content = null;
        boolean hasTranslation = false;
        if (itemDirty != 0L) {
            AuthorUI authorUI = null;
            List<?> attachments = null;
            String googleClassroomId = null;
            if (item != null) {
                authorUI = item.getAuthor();
                attachments = item.getAttachments();
                date = item.getDate();
                googleClassroomId = item.getGoogleClassroomId();
                content = item.getContent();
            }
            if (authorUI != null) {
                authorAvatar = authorUI.getAvatar();
                authorName = authorUI.getName();
            }
            // A null list counts as not empty, so the attachment list stays visible when the item
            // or its attachments are missing.
            boolean attachmentsEmpty = attachments != null ? attachments.isEmpty() : false;
            boolean classroomIdEmpty = false;
            if (googleClassroomId != null) {
                classroomIdEmpty = googleClassroomId.isEmpty();
            }
            // translatedByText is hidden only when the classroom id is an empty string; a null id
            // or any non-empty id keeps it visible.
            hasTranslation = !classroomIdEmpty;
            attachmentsVisible = !attachmentsEmpty;
        }
        long subtitleDirty = 20L & dirtyFlags;
        Boolean loading = null;
        // 25 is 1 plus 8 plus 16, so loading is re-read after a LiveData change, on value 8, or on
        // a full refresh.
        if ((dirtyFlags & 25L) != 0L) {
            androidx.lifecycle.LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
            // Re-registering on each pass moves the observer to whatever LiveData the current view
            // model returns, or drops it when that is null.
            updateLiveDataRegistration(0, isLoading);
            loading = isLoading != null ? isLoading.getValue() : null;
            // Only an explicit TRUE shows the progress view; a null view model or a LiveData
            // holding null hides it.
            ViewBindingAdapters.setVisible(this.progress, Boolean.TRUE.equals(loading));
        }
        if (itemDirty != 0L) {
            ViewBindingAdapters.setVisible(this.attachmentList, attachmentsVisible);
            ViewBindingAdapters.loadAvatar(this.avatar, authorAvatar, authorName, null, null, null);
            TextBindingAdapter.setText(this.titleText, authorName);
            TextBindingAdapter.setText(this.dateText, date);
            TextBindingAdapter.setText(this.statusText, content);
            ViewBindingAdapters.setVisible(this.translatedByText, hasTranslation);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatar.setContentDescription(authorName);
                this.titleText.setContentDescription(authorName);
                this.dateText.setContentDescription(date);
            }
        }
        if (subtitleDirty != 0L) {
            this.toolbar.setSubtitle(subtitle);
        }
        // The listener is attached only on a full refresh, since the field is final and never
        // changes.
        if ((dirtyFlags & 16L) != 0L) {
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar at slot 7 is collected but not kept in any field.
        AnnouncementDetailBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.appBarLayout, 7);
        AnnouncementDetailBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.announcement_container, 8);
        AnnouncementDetailBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.tv_announcement_status, 9);
        AnnouncementDetailBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.translated_by, 10);
        AnnouncementDetailBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.progress_container, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (35 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        return false;
    }
}
