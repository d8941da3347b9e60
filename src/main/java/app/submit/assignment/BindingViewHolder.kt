package app.submit.assignment

import androidx.recyclerview.widget.RecyclerView
import app.submission.binding.SubmissionHistoryItemBinding

/** A row of the submission history list, holding its binding. */
class BindingViewHolder(val binding: SubmissionHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
