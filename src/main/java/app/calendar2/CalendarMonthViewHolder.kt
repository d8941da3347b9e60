/*
 * Holds a RecyclerBinding whose nested list shows one month's days.
 */
package app.calendar2

import androidx.recyclerview.widget.RecyclerView
import app.calendar3.RecyclerBinding

class CalendarMonthViewHolder(val binding: RecyclerBinding) : RecyclerView.ViewHolder(binding.root)
