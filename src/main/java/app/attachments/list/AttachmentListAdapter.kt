/*
 * Binds attachments to rows, setting each row's icon model, name and accessibility descriptions.
 * For links with an empty name, it fetches a label on the IO scope and writes it back on the main
 * thread. Each row gets a type 0 click listener that opens the viewer. Detaching from the
 * RecyclerView cancels the shared job, which stops any pending label fetches.
 */
package app.attachments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentType
import attachments.AttachmentUI
import app.attachments.binding.AttachmentItemBinding
import app.core.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AttachmentListAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {

    /**
     * SupervisorJob lets one failed label fetch fail alone without cancelling the other fetches in
     * the scope.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + job)
    var attachments: List<AttachmentUI> = listOf()

    override fun getItemCount(): Int {
        return attachments.count().orZero()
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachments[position]

        // Update UI
        holder.binding.iconModel = attachment
        holder.binding.iconView.contentDescription = attachment.description
        holder.binding.nameView.contentDescription = attachment.name
        holder.binding.nameView.text = attachment.name

        // Update label
        if (attachment.type == AttachmentType.LINK &&
            attachment.name.isEmpty() &&
            !attachment.name.contains("https://drive.google.com")
        ) {
            // holder.adapter is this adapter, because onCreateViewHolder passes this, so the fetch
            // runs on this adapter's scope and job.
            holder.adapter.scope.launch {
                try {
                    val labelUrl = getLinkLabel(attachment.url)

                    withContext(Dispatchers.Main) {
                        // The row may have been recycled while the fetch ran. getOrNull returns
                        // null for a NO_POSITION of -1, and the identity check writes the label
                        // only if the row still shows this exact attachment.
                        if (attachments.getOrNull(holder.adapterPosition) === attachment) {
                            holder.binding.nameView.text = labelUrl
                        }
                    }
                } catch (e: Exception) {
                    // Fetch failures are only logged, and the row keeps its empty name.
                    Timber.e(e)
                }
            }
        }

        // Click listener
        holder.binding.root.setOnClickListener(
            AttachmentClickListener(holder, holder.adapter, position, 0)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AttachmentItemBinding.inflate(
            inflater,
            parent,
            false
        )
        // The holder keeps the adapter so its binding code and click listener can reach the
        // adapter's scope and attachments.
        return AttachmentViewHolder(this, binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling the job cancels every coroutine launched in scope, including label fetches
        // still in flight.
        job.cancel()
    }
}
