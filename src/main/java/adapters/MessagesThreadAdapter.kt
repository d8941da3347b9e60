package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.chat.attachments.AttachmentGravity
import app.chat.attachments.AttachmentsAdapter
import app.chat.attachments.ChatItemDecoration
import audio.AudioPlayer
import app.attachments.AttachmentListener
import app.databinding2.MessageItemBinding
import app.main.menu.MultiItemDiffCallback
import attachments.AttachmentUI as Attachment2
import audio.AudioStatus
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import media.MediaPlayerHolder
import ui.members.MessageClickListener
import ui.members.MessageInfoViewHolder

/**
 * The thread's messages, oldest first: the user's own on the sent layout, the others' on the received one; each shows
 * its text (the translation when the message was translated; a message about an assignment, the assignment's title,
 * whose tap opens it), when it was sent and whether sending failed. A tap on a message goes to [onMessageClicked]; a
 * long press opens its options. Its attachments are listed inside it (images, documents, voice messages that play in
 * place), on the side the message sits.
 */
class MessagesThreadAdapter(
    val viewModel: MessagesThreadViewModel,
    val listener: AttachmentListener,
    val onMessageClicked: (MessageUI) -> Unit,
    val mediaPlayerHolder: MediaPlayerHolder,
    val audioStatus: AudioStatus
) : ListAdapter<MessageUI, MessageInfoViewHolder>(MultiItemDiffCallback(9) as DiffUtil.ItemCallback<MessageUI>) {

    /** The thread's attachments, as the thread's details list them. */
    var attachments: List<Attachment2> = emptyList()
        private set

    fun setAttachments(list: List<Attachment2>?) {
        attachments = list.orEmpty()
    }

    private val attachmentActions = MessageAttachmentActions(listener)

    /** The one player the thread's voice messages play through, made on the first voice message shown. */
    private var audioPlayer: AudioPlayer? = null

    private fun audioPlayer(holder: MessageInfoViewHolder): AudioPlayer =
        audioPlayer ?: AudioPlayer(holder.itemView.context.applicationContext).also { audioPlayer = it }

    /** The screen went away: the voice message playing stops where it is. */
    fun pauseVoiceMessage() {
        audioPlayer?.pause()
    }

    /** The message at [position], as the thread's event handler looks it up (public for it). */
    public override fun getItem(position: Int): MessageUI = super.getItem(position)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).createdBy.userId == viewModel.currentUser.userId) R.layout.sent_message_list_item
        else R.layout.received_message_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageInfoViewHolder =
        MessageInfoViewHolder(this, MessageItemBinding(LayoutInflater.from(parent.context).inflate(viewType, parent, false)))

    override fun onBindViewHolder(holder: MessageInfoViewHolder, position: Int) {
        val message = getItem(position)
        holder.binding.run {
            bodyText.text = if (message.isTranslated) message.contentTranslation else message.content
            // a message about an assignment shows the assignment's title, which opens it (MessageClickListener case 1)
            val assignment = message.associationUI as? AssociationUI.AssignmentUI
            bodyText.visibility = if (assignment == null) View.VISIBLE else View.GONE
            assignmentButton.visibility = if (assignment == null) View.GONE else View.VISIBLE
            assignmentButton.text = assignment?.title
            assignmentButton.setOnClickListener(MessageClickListener(this@MessagesThreadAdapter, message, 1))
            timestamp.text = message.createdAt
            failedIcon.visibility = if (message.status == 2) View.VISIBLE else View.GONE
            cardView.setOnClickListener(MessageClickListener(this@MessagesThreadAdapter, message, 0))
            cardView.setOnLongClickListener {
                viewModel.onMessageLongClicked(message)
                true
            }
            val messageAttachments = message.messageAttachments
            attachmentList.visibility = if (messageAttachments.isEmpty()) View.GONE else View.VISIBLE
            if (messageAttachments.isNotEmpty()) {
                if (attachmentList.layoutManager == null) {
                    attachmentList.layoutManager = LinearLayoutManager(root.context)
                    attachmentList.addItemDecoration(ChatItemDecoration())
                }
                val gravity =
                    if (holder.itemViewType == R.layout.sent_message_list_item) AttachmentGravity.END else AttachmentGravity.START
                attachmentList.adapter =
                    AttachmentsAdapter(viewModel, message, gravity, attachmentActions, audioPlayer(holder), audioStatus)
                        .also { it.submitList(messageAttachments) }
            }
        }
    }
}
