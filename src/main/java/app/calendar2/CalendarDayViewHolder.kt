/*
 * Holds a StatsBinding so the day adapter can rebind its day.
 */
package app.calendar2

import app.calendar3.StatsBinding
import app.list.LifecycleViewHolder

class CalendarDayViewHolder(val binding: StatsBinding) : LifecycleViewHolder(binding)
