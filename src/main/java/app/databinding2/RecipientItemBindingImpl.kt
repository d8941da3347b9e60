/*
 * Binds one selectable recipient row and turns a click on it into adding that recipient to the
 * view model's participants and creating a thread. executeBindings fills the avatar, name and
 * content descriptions from the recipient, and swaps the avatar for the badge when the recipient's
 * isSelected observable is true. That observable is registered as local field 0, so its changes
 * set bit 0x1 through onFieldChange. invalidateAll sets 0x8, and mask 0xa (bits 0x2 and 0x8) gates
 * the text and avatar work. The root's click handler is built with this binding as its
 * IndexListener.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import callbacks.IndexListener
import app.chat2.MaxParticipantsReachedState
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import androidx.lifecycle.viewModelScope
import app.callbacks.ClickHandler
import kotlinx.coroutines.launch

/**
 * Slot 0 becomes rootLayout, and slot 4 (the barrier) is mapped but not passed to the base class.
 */
class RecipientItemBindingImpl private constructor(root: View, tags: Array<Any?>) :
    RecipientAvatarBinding(null, root, tags[1] as ImageView, tags[2] as ImageView, tags[3] as TextView, tags[5] as TextView),
    IndexListener {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

    // Bit set of the bindings that still have to be evaluated.
    private var mDirtyFlags: Long = -1L
    private val rootLayout: ConstraintLayout
    private val mCallback4: ClickHandler
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwriting is enough, because every mask tested in executeBindings includes 0x8.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No variable can be set by id here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRecipient(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelRecipient(`object`: Any?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole observable value, marks bit 0x1. Returning true
        // then lets the library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onIndexChanged(index: Int) {
        val viewModelRecipient = this.recipient
        val viewModelOnClickHandler = this.viewModel
        if (viewModelOnClickHandler != null) {
            val viewModelState = viewModelOnClickHandler.participantsState
            // When the list already holds maxParticipants entries, the view model is told the
            // limit is reached and nothing is added. Example: with a maximum of 5, five
            // participants stop here and four continue.
            if (viewModelState.value.size == viewModelOnClickHandler.maxParticipants.value.toInt()) {
                viewModelOnClickHandler.handleAction(MaxParticipantsReachedState.instance)
            } else {
                // The code works on a copy, so the state receives a new list instance instead of a
                // mutated one.
                val participants: MutableList<RecipientUI> = ArrayList()
                participants.addAll(viewModelState.value)
                // A recipient already in the list is not added again, but createThread still runs
                // for the unchanged list.
                if (!participants.contains(viewModelRecipient)) {
                    // Setting isSelected fires the observable registered in executeBindings, which
                    // swaps the avatar for the badge on the next pass.
                    viewModelRecipient.isSelected.set(true)
                    participants.add(viewModelRecipient)
                }
                viewModelState.value = participants
                // The ids are read after the assignment, so they match the list just stored.
                val participantIds = viewModelState.value.map { it.userId }

                // createThread runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this row's.
                viewModelOnClickHandler.viewModelScope.launch {
                    viewModelOnClickHandler.createThread(participantIds)
                }
            }
        }
    }

    override fun executeBindings() {
        var isSelected: ObservableBoolean? = null
        var recipientAvatarUrl: String? = null
        var recipientFullName: String? = null
        var recipientFirstName: String? = null
        var recipientAvatarFont: Int = 0
        var recipientAvatarBackground: Int = 0
        var isSelectedValue: Boolean = false
        var isNotSelectedYet: Boolean = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a change made during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val recipient = this.recipient


        if ((dirtyFlags and 0xbL) != 0L) {

            if ((dirtyFlags and 0xaL) != 0L) {

                if (recipient != null) {
                    // Placeholder colours and text are read only for bit 0x2 or 0x8; a null
                    // recipient leaves them null or 0.
                    recipientAvatarFont = recipient.getPlaceHolderFontColor()
                    recipientAvatarUrl = recipient.avatarUrl
                    recipientFullName = recipient.fullName
                    recipientAvatarBackground = recipient.getPlaceHolderBackgroundColor()
                    recipientFirstName = recipient.firstName
                }
            }

            if (recipient != null) {
                isSelected = recipient.isSelected
            }
            // Registering the current observable, even null, replaces the one held in slot 0. A
            // rebound row therefore stops reacting to the previous recipient's selection.
            updateRegistration(0, isSelected)


            if (isSelected != null) {
                isSelectedValue = isSelected.get()
            }
            // Both visibilities come from one value. A null observable counts as not selected, so
            // the avatar shows and the badge hides.
            isNotSelectedYet = isSelectedValue.not()
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                avatarImage.setContentDescription(recipientFirstName)
                nameText.setContentDescription(recipientFullName)
            }
            // The avatar uses the URL, full name and placeholder colours; the first name serves
            // only as the avatar's content description.
            ViewBindingAdapters.loadAvatar(avatarImage, recipientAvatarUrl, recipientFullName, null, recipientAvatarBackground, recipientAvatarFont)
            TextBindingAdapter.bindText(nameText, recipientFullName)
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            ViewBindingAdapters.setVisible(avatarImage, isNotSelectedYet)
            ViewBindingAdapters.setVisible(badgeImage, isSelectedValue)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The click listener is set only on a full refresh, since mCallback4 is fixed in init.
            rootLayout.setOnClickListener(mCallback4)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?
        init {
            val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
                put(R.id.barrier, 4)
                put(R.id.tv_participant_role, 5)
            }
            sViewsWithIds = viewsWithIds
        }
    }

    init {
        rootLayout = tags[0] as ConstraintLayout
        rootLayout.setTag(null)
        avatarImage.setTag(null)
        badgeImage.setTag(null)
        nameText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback4 = ClickHandler(1, 4, this)
        invalidateAll()
    }
}
