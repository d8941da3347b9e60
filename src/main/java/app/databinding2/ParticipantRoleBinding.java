/*
 * Binds a member row. It locates the avatar, the role label and the subtitle once, and on each
 * rebind writes the RecipientUI's full name into the subtitle and loads its avatar with
 * placeholder colours. setRecipient ORs in bit 0x1 and invalidateAll sets 0x2. executeBindings
 * tests the 0x3 mask, so either path redraws both views. The recipient field and the avatar and
 * subtitle views are inherited from RecipientItemBaseBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.models.RecipientUI;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;

import adapters.TextBindingAdapter;

public final class ParticipantRoleBinding extends RecipientItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the role label is found by id, in slot 3; slot 0 is the root and slots 1 and 2 are
        // tagged views, so 4 slots are mapped.
        sViewsWithIds.put(R.id.tv_participant_role, 3);
    }

    public long mDirtyFlags;

    public ParticipantRoleBinding(View someView) {
        this(someView, ViewDataBinding.mapBindings(null, someView, 4, null, sViewsWithIds));
    }

    /** Inflates [layoutId] (members_list_item) and binds it, as the chat module's mapper would. */
    public static ParticipantRoleBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The layout passed in must carry the same tagged views and role id, since the constructor
        // casts slots 0 to 3 to fixed view types.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ParticipantRoleBinding(root);
    }

    @Override
    public void setRecipient(RecipientUI recipient) {
        // The field is written before the bit is set; ORing keeps any bit already pending instead
        // of overwriting it.
        this.mRecipient = recipient;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    // The views are looked up once and handed over as an array.
    private ParticipantRoleBinding(View someView, Object[] bindings) {
        // Slot 1 is the avatar image, slot 3 the role label and slot 2 a text view; this order
        // must match the base constructor's parameters.
        super(null, someView, (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mAvatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mSubtitle.setTag(null);
        someView.setTag(R.id.dataBinding, this);
        // Overwrites the -1 set above with 0x2, so the first rebind runs with a null recipient
        // unless setRecipient is called first.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The library asks this before executeBindings, so a cleared mask means no rebind
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int someInt, Object someObject, int innerInt) {
        switch (someInt) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String recipientAvatarURL = null;
        int placeHolderTextColor = 0;
        String recipientFirstName = null;
        String recipientFullName = null;
        int placeHolderBackgroundColor = 0;
        RecipientUI recipientUIData = mRecipient;
        // Example: after the constructor and one setRecipient call the mask is 0x3, which is
        // non-zero under 0x3, so the recipient is read; a null recipient leaves the strings null
        // and both colours 0.
        if (((dirtyFlags & 0x3L) != 0L)) {
            if (recipientUIData != null) {
                recipientAvatarURL = recipientUIData.getAvatarUrl();
                placeHolderTextColor = recipientUIData.getPlaceHolderFontColor();
                recipientFirstName = recipientUIData.getFirstName();
                recipientFullName = recipientUIData.getFullName();
                placeHolderBackgroundColor = recipientUIData.getPlaceHolderBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The avatar's description uses the first name and the subtitle's description uses
                // the full name.
                this.mAvatar.setContentDescription(recipientFirstName);
                this.mSubtitle.setContentDescription(recipientFullName);
            }
            // loadAvatar receives the URL, the full name and both placeholder colours; its fourth
            // argument is always null here.
            ViewBindingAdapters.loadAvatar(this.mAvatar, recipientAvatarURL, recipientFullName, null, placeHolderBackgroundColor, placeHolderTextColor);
            TextBindingAdapter.setText(this.mSubtitle, recipientFullName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
