/*
 * Binds one AnnouncementUI onto the announcement card views: author avatar and name, date, the
 * translated or original body, attachment visibility and the pin icon. invalidateAll sets value 4
 * and requests a rebind. executeBindings takes and clears the flags under the lock and, when value
 * 1 or 4 is set, reads the item and writes every view in one go. The layout has no observed fields
 * and accepts no variables, so in this class only invalidateAll marks the item work dirty.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nf.AnnouncementUI;
import nf.AuthorUI;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import adapters.TextBindingAdapter;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public final ImageView iconView;

    public AttachmentItemBindingImpl(View root) {
        // Collects 10 views; slots 6 to 9 come from sViewsWithIds, and slot 6 (chip4) is collected
        // but not kept.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private AttachmentItemBindingImpl(View root, Object[] bindings) {
        // Constructor parameter order differs from slot order: the button is slot 7, the
        // description text 8 and the more text 9.
        super(null, root, (ExpandableAttachmentList) bindings[4], (MaterialButton) bindings[7], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (ExpandableTextView) bindings[8]);
        this.attachmentList.setTag(null);
        this.icon.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.title.setTag(null);
        this.detailText.setTag(null);
        root.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int index, Object changedObject, int fieldIndex) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnnouncementUI item = this.item;
        // 5 is 1 plus 4; after invalidateAll, 4 & 5 = 4, so the item branch runs.
        long itemDirty = 5L & dirtyFlags;
        String authorAvatar = null;
        int visibleAttachments = 0;
        String content = null;
        String authorName;
        String currentDate;
        int visible;
        if (itemDirty != 0L) {
            AuthorUI authorUI = null;
            List<?> attachments = null;
            boolean isPinned = false;
            String date = null;
            if (item != null) {
                authorUI = item.getAuthor();
                attachments = item.getAttachments();
                isPinned = item.isPinned();
                date = item.getDate();
                // The translated body is shown only when isTranslated is true; otherwise the
                // original content is used.
                content = item.isTranslated() ? item.getTranslatedBody() : item.getContent();
            }
            if (authorUI != null) {
                authorAvatar = authorUI.getAvatar();
                authorName = authorUI.getName();
            } else {
                authorName = null;
            }
            int attachmentsEmpty = ((attachments != null) ? attachments.isEmpty() : false) ? 1 : 0;
            int pinned = isPinned ? 1 : 0;
            if (itemDirty != 0L) {
                dirtyFlags = pinned != 0 ? 16L | dirtyFlags : 8L | dirtyFlags;
            }
            // XOR with 1 flips the flag: an empty list gives 1 ^ 1 = 0 and hides the list, while a
            // null or non-empty list gives 0 ^ 1 = 1.
            visibleAttachments = attachmentsEmpty ^ 1;
            // The pin icon is shown only for pinned items
            visible = pinned != 0 ? View.VISIBLE : View.GONE;
            currentDate = date;
        } else {
            authorName = null;
            currentDate = null;
            visible = View.VISIBLE;
        }
        // These are the same bits as itemDirty, so views are written only after the item branch
        // above has run.
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapters.setVisible(this.attachmentList, visibleAttachments != 0);
            ViewBindingAdapters.loadAvatar(this.icon, authorAvatar, authorName, null, null, null);
            this.iconView.setVisibility(visible);
            TextBindingAdapter.setText(this.title, authorName);
            TextBindingAdapter.setText(this.detailText, currentDate);
            this.descriptionText.setExpandableText(content);
            // From SDK level 4 up, content descriptions mirror the visible author name and date.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(authorName);
                this.title.setContentDescription(authorName);
                this.detailText.setContentDescription(currentDate);
            }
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
            // Value 4 alone falls in the 5 mask, so one full pass follows.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        AttachmentItemBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.chip4, 6);
        AttachmentItemBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.b_options, 7);
        AttachmentItemBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.tv_status, 8);
        AttachmentItemBindingImpl.sViewsWithIds.put(com.branelor.ruralvista.R.id.tv_see_more, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised; the item reaches this binding only through its field.
        return false;
    }
}
