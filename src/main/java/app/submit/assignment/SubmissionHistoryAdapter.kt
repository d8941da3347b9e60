/*
 * Binds entries of a submission history list to rows inflated from submission_history_list_item
 * through data binding. ListAdapter diffs each submitted list with a shared item callback, then
 * calls onCreateViewHolder and onBindViewHolder as rows appear. Each bind reads the view model's
 * current errors and dueDateData values to decide whether the chip is shown. It then picks an icon
 * and status text in two passes, one keyed on the entry's kind ordinal and one on its status
 * ordinal, and the second pass always runs after the first.
 */
package app.submit.assignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.submission.binding.chip
import app.submission.binding.descriptionText
import app.submission.binding.dueDateText
import app.submission.binding.imageView
import app.core.orFalse
import app.submission.binding.SubmissionHistoryItemBinding
import attachments.AttachmentsController
import app.submit.history.MessageAction
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import com.branelor.submit.assignment.SubmissionUI
import news.ui.NewsDiffCallback
import ui.TextUtils2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view model is held for the adapter's whole lifetime and its values are read fresh on every
 * bind, so a change in them only shows on rows bound afterwards.
 */
class SubmissionHistoryAdapter(private val viewModel: SubmissionHistoryViewModel) :
    ListAdapter<AttachmentsController, BindingViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        // getItem returns the entry from the adapter's current list, and assigning it to
        // binding.item lets the layout's expressions read it.
        val item = getItem(position)
        val binding = holder.binding
        binding.item = item
        // New listener objects are created on every bind, each holding the holder and a tag: 0 for
        // the attachment list and 1 for the description.
        binding.attachmentList.setOnClickListener(
            ExpandableListClickListener(
                holder,
                0
            )
        )
        binding.descriptionText.setOnClickListener(
            ExpandableListClickListener(
                holder,
                1
            )
        )
        // The chip is only touched when the submission is marked turned in. turnedInAt and the due
        // date are parsed with the same pattern and compared as Date values, so a turn-in one
        // second after the due date makes the chip visible.
        val errors = viewModel.errors.value as SubmissionUI?
        if (errors?.turnedIn.orFalse()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
            val errors1 = viewModel.errors.value as SubmissionUI?
            val date1: Date = sdf.parse(errors1?.turnedInAt ?: "")
            val dueDateData = viewModel.dueDateData.value as String?
            val date2: Date = sdf.parse(dueDateData ?: "")

            if (date1 > date2) {
                binding.chip.visibility = View.VISIBLE
            }
        }

        // Icon and description depend on the entry kind, its status and its action.
        when (item.kind.ordinal) {
            // Branches match on enum ordinals, so reordering the constants of the kind or status
            // enums moves entries into other branches. For kind 1, statuses 4 to 7 set an icon and
            // text only when the action matches the one paired with that status; any other action
            // leaves this pass without effect.
            1 -> {
                when (item.details.status.ordinal) {
                    4 -> {
                        if (item.details.action == MessageAction.MARK_REVIEW_SUBMISSION_CONTENT) {
                            binding.imageView.setImageResource(R.drawable.ic_teal_checkmark)
                            TextUtils2.setStatusText(
                                binding.root,
                                R.string.history_status_reviewed,
                                binding.imageView
                            )
                        }
                    }
                    5 -> {
                        if (item.details.action == MessageAction.SAVED_GRADE) {
                            binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                            TextUtils2.setStatusText(
                                binding.root,
                                R.string.history_status_published_grade,
                                binding.imageView
                            )
                        }
                    }
                    6 -> {
                        if (item.details.action == MessageAction.PUBLISHED) {
                            binding.imageView.setImageResource(R.drawable.ic_teal_checkmark)
                            TextUtils2.setStatusText(
                                binding.root,
                                R.string.history_status_published_assignment,
                                binding.imageView
                            )
                        }
                    }
                    7 -> {
                        if (item.details.action == MessageAction.MARK_AS_DONE) {
                            binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                            TextUtils2.setStatusText(
                                binding.root,
                                R.string.history_status_done,
                                binding.imageView
                            )
                        }
                    }
                    else -> {
                        // Any other status under kind 1, including ordinals 0 to 3 and 8, falls
                        // back to the gray checkmark and unknown text without checking the action.
                        binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                        TextUtils2.setStatusText(
                            binding.root,
                            R.string.history_status_unknown,
                            binding.imageView
                        )
                    }
                }
            }

            // Kind 2 handles submission statuses. Ordinal 0 sets only the texts and leaves the
            // icon as it was, ordinals 2 and 3 require the SUBMITTED action, and the rest set
            // unknown.
            2 -> {
                when (item.details.status.ordinal) {
                    0 -> {
                        binding.dueDateText.setText(R.string.history_status_unknown)
                        TextUtils2.setStatusText(
                            binding.root,
                            R.string.history_status_unknown,
                            binding.imageView
                        )
                    }
                    // Both the submitted and resubmitted ordinals use the resubmitted text here;
                    // the second pass then supplies the label for the exact ordinal.
                    2, 3 -> {
                        if (item.details.action == MessageAction.SUBMITTED) {
                            binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                            TextUtils2.setStatusText(
                                binding.root,
                                R.string.history_status_resubmitted,
                                binding.imageView
                            )
                        }
                    }
                    else -> {
                        binding.dueDateText.setText(R.string.history_status_unknown)
                        binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                        TextUtils2.setStatusText(
                            binding.root,
                            R.string.history_status_unknown,
                            binding.imageView
                        )
                    }
                }
            }
            // Kinds 3 and 4 share one branch, which ignores status and reacts only to
            // EDITED_ASSIGNMENT.
            3, 4 -> {
                if (item.details.action == MessageAction.EDITED_ASSIGNMENT) {
                    binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                    TextUtils2.setStatusText(
                        binding.root,
                        R.string.history_status_edited_assignment,
                        binding.imageView
                    )
                }
            }
            else -> {
                // Kind 0 and any kind ordinal above 4 get the gray checkmark and unknown text.
                binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_unknown,
                    binding.imageView
                )

            }
        }

        // Status label for the entry.
        when (item.details.status.ordinal) {
            // This pass runs for every entry regardless of kind, so dueDateText always ends up set
            // from the status ordinal, and its setStatusText call comes after any call from the
            // first pass.
            0 -> {
                binding.dueDateText.setText(R.string.history_status_unknown)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_unknown,
                    binding.imageView
                )
            }
            1 -> {
                binding.dueDateText.setText(R.string.history_status_created)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_created,
                    binding.imageView
                )
            }
            2 -> {
                binding.dueDateText.setText(R.string.history_status_submitted)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_submitted,
                    binding.imageView
                )
            }
            3 -> {
                binding.dueDateText.setText(R.string.history_status_resubmitted)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_resubmitted,
                    binding.imageView
                )
            }
            4 -> {
                binding.dueDateText.setText(R.string.history_status_reviewed)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_reviewed,
                    binding.imageView
                )
            }
            // Example: kind 1, status 5, action SAVED_GRADE. The first pass sets the gray
            // checkmark and the published grade text, then this pass puts the same string on
            // dueDateText and passes it to setStatusText again.
            5 -> {
                binding.dueDateText.setText(R.string.history_status_published_grade)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_published_grade,
                    binding.imageView
                )
            }
            6 -> {
                binding.dueDateText.setText(R.string.history_status_published_assignment)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_published_assignment,
                    binding.imageView
                )
            }
            7 -> {
                binding.dueDateText.setText(R.string.history_status_done)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_done,
                    binding.imageView
                )
            }
            // Ordinal 8 reuses the published assignment label of ordinal 6.
            8 -> {
                binding.dueDateText.setText(R.string.history_status_published_assignment)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_published_assignment,
                    binding.imageView
                )
            }
            else -> {
                // Ordinals past 8 fall back to unknown, so new status constants show as unknown
                // until they get their own branch.
                binding.dueDateText.setText(R.string.history_status_unknown)
                TextUtils2.setStatusText(
                    binding.root,
                    R.string.history_status_unknown,
                    binding.imageView
                )
            }
        }

    }

    /**
     * Inflates with attachToParent false because RecyclerView adds the row itself; every row uses
     * the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<SubmissionHistoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.submission_history_list_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    companion object {

        /**
         * NewsDiffCallback is built with the argument 14 and cast to the item callback type that
         * ListAdapter needs; ListAdapter runs it off the main thread to compute list changes.
         */
        private val DIFF_CALLBACK = NewsDiffCallback(14) as DiffUtil.ItemCallback<AttachmentsController>
    }
}
