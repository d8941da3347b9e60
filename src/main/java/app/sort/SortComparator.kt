/*
 * Bundles many orderings behind one Comparator, with kind choosing how two elements are compared.
 * The no-argument constructor sets kind 26, which falls through to the person-name ordering.
 * Branches cast their arguments to the type they expect, so mixed element types, or the wrong kind
 * for a list, throw ClassCastException. View orderings go through compareViews, which switches on
 * kind again. Most other branches compare one sortKey or name with compareValues, which puts null
 * before any non-null value.
 */
package app.sort

import alerts.AlertEntry
import android.view.View
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.s_2
import catalog.CatalogItem
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import directory.DirectoryGroup
import directory.DirectoryMember
import feed.FeedItem
import forms.FormEntry
import history.HistoryEntry
import java.lang.reflect.Method
import java.util.Comparator
import menu.MenuEntry
import o0.z0
import people.PersonEntry
import rooms.RoomGroup
import rooms.RoomItem
import rooms.RoomSection
import zr.u0_2

/** Comparator whose ordering is selected by [kind]. */
class SortComparator(@JvmField var kind: Int) : Comparator<Any?> {

    /**
     * Kind 26 matches no numbered branch, so compare uses the PersonEntry name ordering.
     */
    constructor() : this(26)

    /**
     * Kind 0 orders by z0.m, highest first. Kind 4 places views whose layout params flag a is
     * false before those where it is true. Any other kind, such as 19, orders by top edge
     * ascending: tops 40 and 10 give 30, so the second view comes first.
     */
    fun compareViews(view: View, view1: View): Int {
        return when (kind) {
            0 -> {
                // Higher values sort first.
                val value = z0.m(view)
                val value1 = z0.m(view1)
                // For example, values 8 and 3 give -1, so the view with 8 sorts ahead.
                if (value > value1) -1 else if (!(value < value1)) 0 else 1
            }

            4 -> {
                val layoutParams = view.layoutParams as l2.g_2
                val layoutParams1 = view1.layoutParams as l2.g_2
                val flag = layoutParams.a
                if (flag != layoutParams1.a) (if (!flag) -1 else 1) else 0
            }

            else -> view.top - view1.top
        }
    }

    override fun compare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> compareViews(o as View, o1 as View)

            // Ascending by field a; a values of 5 and 2 give 3, placing the second element first.
            1 -> (o as s_2).a - (o1 as s_2).a

            2 -> {
                val first = o as e0_2
                val second = o1 as e0_2
                val view = first.d
                // Elements with non-null d come before those with null d. Ties then put a == true
                // first, then the larger b first, then the smaller c first. For example, b values
                // 7 and 4 give 4 - 7 = -3, so the element with b = 7 leads.
                if ((view == null) != (second.d == null)) {
                    if (view != null) -1 else 1
                } else {
                    val flag = first.a
                    if (flag == second.a) {
                        val difference = second.b - first.b
                        if (difference != 0) {
                            difference
                        } else {
                            val difference1 = first.c - second.c
                            if (difference1 != 0) difference1 else 0
                        }
                    } else if (flag) {
                        -1
                    } else {
                        1
                    }
                }
            }

            3 -> (o as l2.f_2).a - (o1 as l2.f_2).a

            4 -> compareViews(o as View, o1 as View)

            5 -> compareValues((o as ParticipantDTO).firstName, (o1 as ParticipantDTO).firstName)

            6 -> compareValues((o as CatalogItem).sortKey(), (o1 as CatalogItem).sortKey())

            7 -> compareValues((o as DirectoryGroup).sortKey, (o1 as DirectoryGroup).sortKey)

            8 -> compareValues((o as DirectoryMember).sortKey, (o1 as DirectoryMember).sortKey)

            9 -> compareValues((o as FeedItem).sortKey, (o1 as FeedItem).sortKey)

            10 -> compareValues((o as RoomItem).sortKey, (o1 as RoomItem).sortKey)

            11 -> compareValues((o as RoomItem).sortKey, (o1 as RoomItem).sortKey)

            12 -> compareValues((o as RoomGroup).sortKey, (o1 as RoomGroup).sortKey)

            13 -> compareValues((o as RoomSection).sortKey, (o1 as RoomSection).sortKey)

            14 -> compareValues((o as RoomItem).sortKey, (o1 as RoomItem).sortKey)

            // Descending order.
            15 -> compareValues((o1 as HistoryEntry).sortKey, (o as HistoryEntry).sortKey)

            // Descending order.
            16 -> compareValues((o1 as AlertEntry).sortKey, (o as AlertEntry).sortKey)

            // Compares sortKey after toInt, so the ordering is numeric on the converted values.
            17 -> compareValues((o as MenuEntry).item.sortKey.toInt(), (o1 as MenuEntry).item.sortKey.toInt())

            18 -> compareValues((o as FormEntry).sortKey, (o1 as FormEntry).sortKey)

            19 -> compareViews(o as View, o1 as View)

            @Suppress("UNCHECKED_CAST")
            20 -> (o as Comparable<Any?>).compareTo(o1)

            21 -> compareValues((o as Method).name, (o1 as Method).name)

            22 -> compareValues((o as u0_2).name, (o1 as u0_2).name)

            23 -> compareValues(lt.e_2.g(o as fs.g_2).b(), lt.e_2.g(o1 as fs.g_2).b())

            24 -> compareValues(lt.e_2.g(o as fs.g_2).b(), lt.e_2.g(o1 as fs.g_2).b())

            25 -> {
                // Compares characters from index 4 onward, then by length.
                val first = o as String
                val second = o1 as String
                // Only positions from 4 up to the shorter length are compared, and strings with
                // five or fewer characters fall straight to the length check. For example,
                // "abcdXY" against "zzzzXZ" first differ at index 5, where 'Y' < 'Z', giving -1
                // without ever comparing 'a' with 'z'.
                val min = Math.min(first.length, second.length)
                var index = 4
                while (index < min) {
                    val charAt = first[index]
                    val charAt1 = second[index]
                    if (charAt != charAt1) {
                        return if (charAt < charAt1) -1 else 1
                    }
                    index++
                }
                val length = first.length
                val length1 = second.length
                // When the compared positions all match, the shorter string sorts first; "abcdX"
                // against "abcdXY" gives -1.
                if (length == length1) 0 else if (length < length1) -1 else 1
            }

            else -> {
                // Uses preferredName when it is non-null and name otherwise, comparing without
                // regard to case, so "alice" and "Alice" tie at 0.
                val first = o as PersonEntry
                val second = o1 as PersonEntry
                (first.preferredName ?: first.name).compareTo(second.preferredName ?: second.name, ignoreCase = true)
            }
        }
    }
}
