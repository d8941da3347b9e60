/*
 * Shows paged athletics schedule entries in a RecyclerView. Each row is bound to the shared view
 * model once when created and to its schedule entry on every bind. Rows are compared with a
 * MultiItemDiffCallback shared by all adapter instances. The date and time labels both come from
 * the entry's formattedDate string, and each row's click goes through a ClickDispatcher that
 * receives this adapter, the entry and the holder.
 */
package athletics3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.observer.ListItem
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.athletics.ui.AthleticsViewModel
import app.scores.binding.AthleticsListItemBinding
import app.main.menu.MultiItemDiffCallback
import app.chat2.ClickDispatcher
import logging.LoggerHolder
import androidx.paging.PagingDataAdapter
import athletics.AthleticsScoreSchedule
import app.ui.AppUtils
import app.ui.timeformat.DatePatterns
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AthleticsScoreAdapter(val viewModel: AthleticsViewModel) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<ListItem>) {
    var recyclerView: RecyclerView? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK = MultiItemDiffCallback(21)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AthleticsScoreViewHolder
        // getItem returns null for placeholders not yet loaded; such rows keep whatever a previous
        // bind left in them.
        val schedule = getItem(position) as AthleticsScoreSchedule?
        if (schedule != null) {
            val binding = viewHolder.binding
            binding.setAthleticScore(schedule)

            val formattedDate = schedule.formattedDate
            // A missing date clears the label instead of leaving a recycled row's old date.
            binding.dateText.text = if (formattedDate != null) AppUtils.formatDate(formattedDate) else null

            // Time of day, formatted with the user's preferred time pattern
            val dateTime = schedule.formattedDate
            // Stays null when formattedDate is null; an unparseable value is logged and shown as
            // an empty string.
            var time: String? = null
            if (dateTime != null) {
                time = try {
                    // A stored time such as 18:30:00 is reparsed and reformatted with the
                    // DatePatterns.time12h pattern.
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateTime)
                    val cal = Calendar.getInstance()
                    if (date != null) cal.setTime(date)
                    SimpleDateFormat(DatePatterns.time12h, Locale.getDefault()).format(cal.time)
                } catch (e: ParseException) {
                    LoggerHolder.logger.log(e.message ?: "")
                    ""
                }
            }
            binding.timeText.text = time

            // The listener is replaced on every bind so a recycled view dispatches for its current
            // entry.
            holder.itemView.setOnClickListener(
                ClickDispatcher(
                    3,
                    this,
                    schedule,
                    viewHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AthleticsListItemBinding.inflate(inflater, parent, false).apply {
            // The view model is set once per inflated row; the entry is set later in
            // onBindViewHolder.
            setViewModel(this@AthleticsScoreAdapter.viewModel)
        }
        return AthleticsScoreViewHolder(binding)
    }
}
