/*
 * Binds one message's attachments into a RecyclerView list, choosing a row layout for each
 * attachment type and building the matching view holder. getItemViewType returns a layout resource
 * id, and onCreateViewHolder maps that id back to a binding and a holder. onBindViewHolder fills
 * image rows inline and hands document and audio rows to their holders' bind. Each click listener
 * receives this adapter, which carries the view model, the message and the gravity passed in here.
 */
package app.chat.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.constraint.ConstraintSetter
import app.chat.attachments.AttachmentRowAnchor as MultiplexLambda
import app.main.menu.MultiItemDiffCallback
import app.main.menu.ViewClickDispatcher
import app.ui.dpToPx
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import app.attachments.AttachmentActionListener
import app.databinding2.AudioMessageBaseBinding
import app.databinding2.MessageActionsBaseBinding
import app.databinding2.MessageCardBaseBinding
import audio.AudioStatus
import audio.AudioPlayer
import attachments.AttachmentUI as Attachment2
import app.attachments.AttachmentType
import androidx.recyclerview.widget.DiffUtil

class AttachmentsAdapter constructor(
    val viewModel: MessagesThreadViewModel,
    val message: MessageUI,
    val gravity: AttachmentGravity,
    val listener: AttachmentActionListener,
    val playerAdapter: AudioPlayer,
    val audioStatus: AudioStatus
) : ListAdapter<Attachment2, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = MultiItemDiffCallback(13) as DiffUtil.ItemCallback<Attachment2>
        /**
         * Converted from dp to pixels once, when the companion object initialises, and then reused
         * as the bottom bound for every image row.
         */
        val spacerHeight = dpToPx(122)
    }

    /**
     * Layout resource ids double as view-type ids, so each value returned here must have a
     * matching case in onCreateViewHolder. IMAGE and AUDIO have their own layouts, and every other
     * type falls to the document layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model.type) {
            AttachmentType.IMAGE -> R.layout.message_image_attachment_list_item
            AttachmentType.AUDIO -> R.layout.message_audio_attachment_list_item
            else -> R.layout.message_document_attachment_list_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachment = getItem(position)
        when (holder) {
            is ImageAttachmentViewHolder -> {
                // Only END-aligned rows apply the extra constraints; rows with any other gravity
                // keep the layout as inflated.
                if (holder.adapter.gravity == AttachmentGravity.END) {
                    MultiplexLambda(25, holder).invoke(ConstraintSetter())
                }
                // The flag icon shows only when the message is flagged and its flag details report
                // it visible for the room's current viewerId; otherwise it is GONE and takes no
                // space.
                holder.binding.ivFlaggedIcon.visibility =
                    if (
                        holder.adapter.message.isFlagged &&
                        holder.adapter.message.flagDetails.isFlagVisible(holder.adapter.viewModel.roomInfo.viewerId)
                    ) View.VISIBLE else View.GONE
                // The timestamp and the sent-options button are reset to GONE on every bind,
                // because a recycled holder can still carry the visibility left by a previous
                // item.
                holder.binding.timestamp.visibility = View.GONE
                holder.binding.avatarImage.layout(0, 0, 0, spacerHeight)
                holder.binding.model = attachment
                holder.binding.bOptionsSent.visibility = View.GONE
                holder.binding.avatarImage.setOnClickListener(
                    ViewClickDispatcher(9, holder.adapter, holder)
                )
                // The primary and options buttons get separate listener objects that differ only
                // in their action code, 2 or 3, and both carry the attachment bound at this
                // position.
                holder.binding.primaryButton.setOnClickListener(
                    AttachmentActionClickListener(holder.adapter, attachment, 2)
                )
                holder.binding.bOptionsSent.setOnClickListener(
                    AttachmentActionClickListener(holder.adapter, attachment, 3)
                )
            }
            is DocumentAttachmentViewHolder -> holder.bind(attachment)
            is AttachmentViewHolder -> holder.bind(attachment)
        }
    }

    /**
     * viewType is the layout id from getItemViewType. Each binding is inflated with attachToParent
     * false, because RecyclerView attaches the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.message_image_attachment_list_item -> {
                val binding = MessageActionsBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageAttachmentViewHolder(this, binding)
            }
            R.layout.message_document_attachment_list_item -> {
                val binding = MessageCardBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DocumentAttachmentViewHolder(this, binding)
            }
            R.layout.message_audio_attachment_list_item -> {
                val binding = AudioMessageBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AttachmentViewHolder(this, binding)
            }
            else -> {
                val binding = MessageActionsBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageAttachmentViewHolder(this, binding)
            }
        }
    }

}
