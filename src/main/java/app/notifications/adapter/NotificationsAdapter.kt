/*
 * Shows paged news items as notification rows: each row binds its model, then rewrites the leading
 * month-day part of the date into the app's month-day pattern for the device locale. Every view
 * type gets the same holder, and pages are diffed by a shared news callback.
 */
package app.notifications.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import logging.LoggerHolder
import app.notifications.model.NewsItemModel
import app.ui.bindings.ExpandableTextItemBindingBase
import app.ui.DateFormatProvider
import news.ui.NewsDiffCallback
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationsAdapter : PagingDataAdapter<NewsItemModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, as for a placeholder, leaves the row as it was last bound.
        getItem(position)?.let { newsItemModel ->
            (holder as NotificationViewHolder).binding.apply {
                item = newsItemModel
                executePendingBindings()
                // The text is split at its first space; with no space both sides are the whole
                // text, so it is shown unchanged, e.g. "Yesterday".
                dateText.text = newsItemModel.date.substringBefore(" ").let { _date ->
                    if (_date == newsItemModel.date.substringAfter(" ", newsItemModel.date)) {
                        // No separator: the raw date text is shown as is
                        return@let newsItemModel.date.substringAfter(" ", newsItemModel.date)
                    } else try {
                        val inputPattern = "MMM d"
                        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
                        val inputDate = "$_date ${newsItemModel.date.substringAfter(" ", newsItemModel.date)}"
                        // "Mar 14" parses to March 14, 1970, since the pattern has no year; text
                        // after the day is ignored by parse.
                        val date: Date? = inputFormat.parse(inputDate)

                        val calendar = Calendar.getInstance()
                        calendar.time = date

                        // The device locale can make the same date read differently per language.
                        val outputPattern: String = DateFormatProvider.get().monthDay
                        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

                        outputFormat.format(calendar.time).toString()
                    } catch (e: ParseException) {
                        // Text that does not parse, such as a month name not in US English, leaves
                        // the label empty.
                        LoggerHolder.logger.error(e.message ?: "")
                        e.printStackTrace()
                        ""
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NotificationViewHolder(
            ExpandableTextItemBindingBase.inflate(inflater, parent, false)
        )
    }

    companion object {
        /**
         * The cast gives the shared callback this adapter's item type.
         */
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = NewsDiffCallback(1) as DiffUtil.ItemCallback<NewsItemModel>
    }
}
