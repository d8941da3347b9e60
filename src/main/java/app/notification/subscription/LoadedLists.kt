package app.notification.subscription

import app.notification.NotificationGroup
import app.school.model.School

/*
 * What the package's use cases read from the lists their loaders hand back in an app.init.Success (its result is
 * untyped; SchoolsOrGroupsUseCase.load puts the district's schools or its alert groups there).
 */

/** The schools' order that the push groups follow: SortComparator's school kind (as the group list sorts them). */
internal const val DefaultComparisonParamList = 11

/** Each alert group of a loaded groups list. */
internal inline fun Any?.forEach(action: (NotificationGroup) -> Unit) {
    for (group in this as List<*>) action(group as NotificationGroup)
}

/** Each alert group of a loaded groups list, with its index. */
internal inline fun Any?.forEachIndexed(action: (Int, NotificationGroup) -> Unit) {
    for ((index, group) in (this as List<*>).withIndex()) action(index, group as NotificationGroup)
}

/** A loaded schools list in the [comparator]'s order. */
internal fun Any?.sortedWith(comparator: Comparator<Any?>): OrderedSchools =
    OrderedSchools((this as List<*>).filterIsInstance<School>().toMutableList().also { it.sortWith(comparator) })

/** The district's schools in order. */
internal class OrderedSchools(val schools: List<School>) {
    inline fun forEach(action: (School) -> Unit) {
        for (school in schools) action(school)
    }
}
