package app.notifications.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y1_2
import app.logging.LoggerHolder
import app.notifications.model.NewsItemModel
import app.ui.bindings.ExpandableTextItemBindingBase
import com.bumptech.glide.e_2
import hu.l1
import hu.q1
import news.ui.NewsDiffCallback
import app.session2.i5
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationsAdapter : i5<NewsItemModel, y1_2>(DIFF_CALLBACK) {

    override fun h(holder: y1_2, position: Int) {
        r(position)?.let { newsItemModel ->
            (holder as NotificationViewHolder).binding.apply {
                item = newsItemModel
                h()
                dateText.text = newsItemModel.date.q1(" ").let { _date ->
                    if (_date == newsItemModel.date.l1(" ", newsItemModel.date)) {
                        // No separator: the raw date text is shown as is
                        return@let newsItemModel.date.l1(" ", newsItemModel.date)
                    } else try {
                        val inputPattern = "MMM d"
                        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
                        val inputDate = "$_date ${newsItemModel.date.l1(" ", newsItemModel.date)}"
                        val date: Date? = inputFormat.parse(inputDate)

                        val calendar = Calendar.getInstance()
                        calendar.time = date

                        val outputPattern: String = e_2.s().a()
                        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

                        outputFormat.format(calendar.time).toString()
                    } catch (e: ParseException) {
                        LoggerHolder.logger.error(e.message ?: "")
                        e.printStackTrace()
                        ""
                    }
                }
            }
        }
    }

    override fun j(parent: RecyclerView, viewType: Int): y1_2 {
        val inflater = LayoutInflater.from(parent.context)
        return NotificationViewHolder(
            ExpandableTextItemBindingBase.inflate(inflater, parent, false)
        )
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(1)
    }
}
