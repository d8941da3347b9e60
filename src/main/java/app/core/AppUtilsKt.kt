package app.core

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val tracedHosts = listOf(
    "vendor.example",
    "vendor-io.example",
    "amazonaws.com",
    "classroom-app.example",
)

/**
 * Adds an interceptor and a tracing network interceptor for [tracedHosts].
 */
fun uu.h0_2.addTracingInterceptor() {
    a(ii.a_2(tracedHosts, ei.b_2(15.0f)))
    val firstPartyHosts = tracedHosts.associateWith { setOf(gj.d_2.DATADOG) }

    val sampler = ei.b_2(15.0f)

    d.add(
        ki.b_2(null, firstPartyHosts, d7.e_2(), null, sampler, y0.r_2.M),
    )
}

/**
 * Parses a yyyy-MM-dd string into a [Calendar], or returns null if it cannot be parsed.
 */
fun String?.parseDate(): Calendar? {
    try {
        val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val date = parser.parse(this.orEmpty()) ?: return null
        return calendar.apply {
            time = date
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Plants a [LoggingTree] into Timber.
 */
fun plantLogTree() {
    val tree: yv.b_2 = LoggingTree { _, _ -> }
    val forest = yv.c_2.a
    require(tree !== forest) { "Cannot plant Timber into itself." }
    val trees = yv.c_2.b
    synchronized(trees) {
        trees.add(tree)
        yv.c_2.c = trees.toTypedArray()
    }
}

fun Int?.isZero() = orZero() == 0

fun Int?.isPositive() = orZero() > 0

fun Long?.isPositive() = orZero() > 0

fun Any?.notEqual(any: String?) = this != any

fun String?.isNotBlank(): Boolean {
    return this?.isNotEmpty() == true
}

/**
 * True when the list has a first element and it is not null.
 */
fun List<*>?.isNotEmptyList(): Boolean {
    return this?.firstOrNull() != null
}

/**
 * True when the list has a non-null first element; otherwise true only if the list is null or empty.
 */
fun List<*>?.isNullOrEmptyList(): Boolean {
    return if (this.isNotEmptyList()) {
        true
    } else {
        this?.isEmpty().orTrue()
    }
}

fun Int?.orZero() = this ?: Int.ZERO

fun Long?.orZero() = this ?: 0L

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

/**
 * Converts an ISO-8601 date-time string to epoch seconds.
 *
 * @return The corresponding epoch time as a [Long] (seconds since epoch),
 *         `null` if the input is null, or 0 if it cannot be parsed.
 */
fun String?.parseIsoToEpochSeconds(): Long? {
    return this?.let {
        try {
            val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'")
            format.timeZone = java.util.TimeZone.getTimeZone("UTC")
            val date = format.parse(it)
            (date?.time ?: 0L) / 1000L
        } catch (e: java.text.ParseException) {
            0L
        }
    }
}

/**
 * Returns this string, or "0" if it is null or blank.
 */
fun String?.blankToZeroString(): String {
    return if (this.isNullOrBlank()) "0" else this
}
