/*
 * Shows a folder's contents as rows of folders and files, each through its own data-binding
 * layout. Rows come from the list given to submitList once there is one, else from the view
 * model's last folder, which is read again on every call. A row's layout id doubles as its view
 * type, so creation inflates that id and binding picks its branch by the binding class that came
 * out.
 */
package app.documents.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.documents.actions.OpenDocumentViewerAction
import app.documents.actions.ShowDocumentOptionsAction
import app.documents.databinding.DocumentFileBinding
import app.documents.databinding.DocumentFolderBinding
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R

/**
 * The documents of the folder the list shows (the last of the view model's folders, or the list last submitted):
 * folders (documents_folder_item, a tap opens it through [onFolderClick]) and files (documents_file_item).
 */
class DocumentsListAdapter(
    private val viewModel: DocumentsListViewModel,
    private val onFolderClick: (DocumentFolder) -> Unit,
) : RecyclerView.Adapter<DocumentsListAdapter.DocumentViewHolder>() {

    /**
     * Null until submitList runs; after that it is used even when the view model's folders change.
     */
    private var submitted: List<Document>? = null

    /** Where a file's actions go (the fragment's observer of document sources): a tap opens its preview, its more button its options. */
    var documentListener: ((Any?) -> Unit)? = null

    /**
     * With no submitted list and no folders, or a last folder with no documents, this is empty and
     * the list shows no rows.
     */
    private val documents: List<Document>
        get() = submitted ?: viewModel.foldersFlow.value.lastOrNull()?.getDocuments().orEmpty()

    class DocumentViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Document>) {
        submitted = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = documents.size

    /**
     * Example: documents [folder, file] give position 0 the folder layout and position 1 the file
     * layout, which onCreateViewHolder inflates as is.
     */
    override fun getItemViewType(position: Int): Int =
        if (documents[position] is DocumentFolder) R.layout.documents_folder_item else R.layout.documents_file_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is DocumentFolderBinding -> {
                val folder = documents[position] as DocumentFolder
                binding.folder = folder
                binding.viewModel = viewModel
                // Listeners are set again on each bind because a recycled holder still carries the
                // previous row's listener; while documentListener is null, file taps do nothing.
                binding.root.setOnClickListener { onFolderClick(folder) }
                binding.invalidateAll()
            }
            is DocumentFileBinding -> {
                val file = documents[position] as DocumentFile
                binding.documentFile = file
                binding.root.setOnClickListener { documentListener?.invoke(OpenDocumentViewerAction(file)) }
                binding.downloadButton.setOnClickListener { documentListener?.invoke(ShowDocumentOptionsAction(file)) }
                binding.setViewModel(viewModel)
                binding.invalidateAll()
            }
        }
        holder.binding.executePendingBindings()
    }
}
