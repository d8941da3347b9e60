/*
 * Binds one participant row of a message-details list: an avatar from the participant's avatar URL
 * and first name, a read-receipt badge chosen by the sent flag, and a name label resolved through
 * the view model's participant-type mapper. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose bits are set. Bit 0x2 marks the sent flag and 0x8 marks a full refresh,
 * which invalidateAll sets and init triggers once so the first pass binds every view.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import images.DrawableLoader
import app.chat.thread.Participant as ReadState

/**
 * The base class receives the views at tags slots 1, 2, 3 and 5 in that order. Slot 0 is the root
 * layout handled in init, and slot 4 (the barrier) is mapped but not passed on.
 */
class MessageInfoItemBindingImpl private constructor(root: View, tags: Array<Any?>) :
    MessageThreadDetailsBinding(null, root, tags[1] as ImageView, tags[2] as ImageView, tags[3] as TextView, tags[5] as TextView) {

    /**
     * mapBindings walks the inflated tree into a 6-slot array and places the ids listed in
     * sViewsWithIds at their fixed slots.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

    // Bit set of the bindings that still have to be evaluated.
    private var mDirtyFlags: Long = -1L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwriting instead of OR-ing is enough, because every mask tested in
            // executeBindings includes 0x8, so every view is rebound.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable is registered here, so an observed change never marks anything dirty.
        return false
    }

    override fun setIsSent(isSent: Boolean?) {
        this.isSent = isSent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Listeners hear property id 17 first, then executeBindings is scheduled to act on bit
        // 0x2.
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun executeBindings() {
        var recipientAvatarBackground: String? = null
        var recipientFirstName: String? = null
        var readReceiptImage: Drawable? = null
        var isMessageSent: Boolean = false
        var recipientParticipantType: Int = 0
        var recipientParticipantType1: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshotting and clearing the flags under one lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The variables are read once, so the whole pass works from one consistent set of values.
        val recipient: ReadState? = this.participant
        val isMessageSent1: Boolean? = this.isSent
        val viewModel: MessagesThreadDetailsViewModel? = this.viewModel

        // Mask 0xd covers bits 0x1 and 0x4 together with the refresh bit 0x8.
        if ((dirtyFlags and 0xdL) != 0L) {


            // The avatar inputs are recomputed only for bit 0x1 or 0x8. A null participant leaves
            // both of them null.
            if ((dirtyFlags and 0x9L) != 0L) {
                if (recipient != null) {
                    recipientAvatarBackground = recipient.avatarUrl
                    recipientFirstName = recipient.firstName
                }
            }



            if (recipient != null) {
                recipientParticipantType1 = recipient.participantType
            }
            // The type string becomes a resource id only when both the view model and the type are
            // non-null; otherwise the id stays 0.
            if (viewModel != null) {
                if (recipientParticipantType1 != null) {
                    recipientParticipantType = viewModel.chatMappers.participantTypeToResId(recipientParticipantType1)
                }
            }
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag shows the sent checkmark.
            isMessageSent = ViewDataBinding.safeUnbox(isMessageSent1)
            if ((dirtyFlags and 0xaL) != 0L) {
                if (isMessageSent) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }

            // A true flag loads ic_seen_checkmark and a false flag loads ic_sent_checkmark, both
            // with the badge view's context.
            readReceiptImage = if (isMessageSent) {
                DrawableLoader.load(badgeImage.context, R.drawable.ic_seen_checkmark)
            } else {
                DrawableLoader.load(badgeImage.context, R.drawable.ic_sent_checkmark)
            }
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            ViewBindingAdapters.loadAvatar(avatarImage, recipientAvatarBackground, recipientFirstName, null, null, null)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            badgeImage.setBackground(readReceiptImage)
        }
        // An id of 0 means no mapping was resolved, so the label keeps its current text rather
        // than receiving an invalid resource id.
        if ((dirtyFlags and 0xdL) != 0L && recipientParticipantType != 0) {
            nameText.setText(recipientParticipantType)
        }
    }

    /**
     * No variable is accepted by id; the sent flag arrives only through setIsSent.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * inflate inflates the layout without attaching it and wraps it in a binding. It then adds the
     * view to parent only when attachToParent is true and parent is non-null.
     */
    companion object {
        /** Inflates [layoutId] (seen_sent_message_item) and binds it, as the chat module's mapper would. */
        fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): MessageInfoItemBindingImpl =
            MessageInfoItemBindingImpl(inflater.inflate(layoutId, parent, false).also { if (attachToParent) parent?.addView(it) })

        private val sViewsWithIds: SparseIntArray?
        init {
            // These are views without binding expressions, keyed to their tags slots: barrier at 4
            // and tv_teacher at 5.
            val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
                put(R.id.barrier, 4)
                put(R.id.tv_teacher, 5)
            }
            sViewsWithIds = viewsWithIds
        }
    }

    init {
        // Clears the layout tags that mapBindings used to find the bound views, then stores this
        // binding on the root under R.id.dataBinding.
        avatarImage.setTag(null)
        badgeImage.setTag(null)
        (tags[0] as ConstraintLayout).setTag(null)
        nameText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
