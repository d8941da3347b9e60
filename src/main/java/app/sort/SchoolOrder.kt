package app.sort

import app.school.model.School

/*
 * The schools' case of SortComparator (kept out: its other cases reach element types of other areas), standing in
 * for it until it comes in; whoever brings it in moves this case into it and deletes the function.
 */

/** Schools in the district's order, by their position ([kind] 11, the schools' kind). */
fun SortComparator(kind: Int): Comparator<Any?> =
    Comparator { school, school1 -> compareValues((school as School).position, (school1 as School).position) }
