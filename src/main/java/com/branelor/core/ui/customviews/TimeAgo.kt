/*
 * Turns a UTC timestamp given as text into a label based on how old it is, and shows any other
 * text unchanged. All conversion happens inside setText, which parses the string, measures the
 * time from it to now, and picks one of six ranges: a year or more, two days to a year, yesterday,
 * hours, minutes, or just now. The condensed flag is read from the XML attributes once, at
 * construction, and only decides whether the shorter or the fuller string resources are used. A
 * failed parse leaves the text as it was.
 */
package com.branelor.core.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import app.ui.formatDateTimeWithTime
import app.ui.formatDateWithTimeZone
import app.ui.parseUtcDate
import app.ui.reformatDate
import com.branelor.ruralvista.R
import app.ui.DateFormatProvider
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.LoggerHolder

@SuppressLint("ResourceType")
class TimeAgo  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read only inside setText, so changing it later has no effect on the label until text is set
     * again.
     */
    var condensed : Boolean = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleableAttrs)
            // Index 1 is R.attr.condensed, because lookups follow the order of styleableAttrs.
            condensed = a.getBoolean(1, false)
            a.recycle()
        }
    }

    companion object {
        /**
         * The order here fixes the indices used with getBoolean, so reordering entries changes
         * which attribute is read.
         */
        val styleableAttrs = intArrayOf(
            android.R.attr.text,
            R.attr.condensed
        )
    }

    // A UTC timestamp is shown as a relative time; any other text is shown unchanged.
    override fun setText(text: CharSequence?, type: BufferType?) {
        val isCondensed =condensed
        var format = ""
        try {

            // String templating turns a null text into the literal "null", which is why that value
            // is treated as blank below.
            var utcstring: String? ="$text"
            if (utcstring.isNullOrBlank() || utcstring == "null") {
                utcstring = null

            }
            if (utcstring != null) {
                // When parsing yields null, format stays blank and the raw text is shown.
                val time: Date? = parseUtcDate(utcstring)
                if (time != null) {
                    val now = Date()
                    // A timestamp in the future gives a negative diff, so every range test fails
                    // and the label becomes "just now".
                    val diff: Long = now.time - time.time
                    // toDays truncates: 47 hours gives 1 day and falls in the yesterday branch,
                    // while 23 hours gives 0 days and falls in the hours branch.
                    val diffDays: Long = TimeUnit.MILLISECONDS.toDays(diff)
                    val diffHours: Long = TimeUnit.MILLISECONDS.toHours(diff)
                    val diffMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(diff)
                    val cal: Calendar = Calendar.getInstance()
                    cal.setTimeInMillis(time.time)
                    // Calendar.HOUR runs from 0 to 11 in the device's default time zone, so
                    // midnight and noon are shown as 12.
                    val h: Int = cal.get(Calendar.HOUR).let { if (it == 0) 12 else it }
                    val m: Int = cal.get(Calendar.MINUTE)
                    // AM_PM is 1 for afternoon times.
                    val a: String = if (cal.get(Calendar.AM_PM) == 1) "PM" else "AM"
                     if (diffDays >= 365L && format.isBlank()) {
                                 val data =    formatDateWithTimeZone(
                                     utcstring,
                                     includeYear = true,
                                     isUtc = true
                                 ) + " at " +utcstring.reformatDate(
                                     DateFormatProvider.get().time12h,
                                     true
                                 )
                                   // The condensed form drops the " at <time>" suffix and keeps
                                   // only the date with its year.
                                   format =  if(!isCondensed)  data
                                  else formatDateWithTimeZone(
                                      utcstring,
                                      includeYear = true,
                                      isUtc = true
                                  )

                            }
                     else if (diffDays in 2L..364L && format.isBlank()) {
                         // The non-condensed text falls back to the date alone when
                         // formatDateTimeWithTime yields null.
                         format = (if(!isCondensed) utcstring.formatDateTimeWithTime()
                         else null)?: formatDateWithTimeZone(utcstring, true, true)

                            }
                    else if (diffDays == 1L && format.isBlank()) {
                        format = (if(!isCondensed) context.getString(
                            R.string.full_yesterday,
                            h,
                            m,
                            a
                        )
                        else null)?: context.getString(R.string.condensed_yesterday)

                        }
                    else if (diffHours >= 1L && format.isBlank()) {
                        // This covers 1 to 23 hours, because whole days were ruled out above; for
                        // example, 90 minutes gives diffHours 1.
                        format = if(isCondensed) context.getString(R.string.condensed_hours, diffHours)
                        else context.getString(R.string.full_hours_ago,diffHours)

                    }
                    else if (diffMinutes in 2L..59L && format.isBlank()) {
                        // Gaps of 0 or 1 minute skip this branch and fall through to "just now".
                        format = if(isCondensed)  context.getString(R.string.condensed_minutes, diffMinutes)
                        else  context.getString(R.string.full_minutes_ago,diffMinutes)

                    }
                    else if (format.isBlank()) {
                        // The same "just now" string is used whether or not the view is condensed.
                        format = context.getString(R.string.full_just_now)

                    }
                }


            }

        } catch (e: ParseException) {
            // The exception is logged and format is still blank, so the original text is shown.
            LoggerHolder.logger.log(Log.getStackTraceString(e))
        }
        val fnl = if(format.isBlank()) "$text" else format

        super.setText(fnl, type)
    }


}
