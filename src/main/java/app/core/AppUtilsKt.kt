@file:JvmName("AppUtilsKt")

package app.core

import java.text.DateFormat
import java.util.UUID
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import timber.log.Timber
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
 *
 * The Datadog SDK these came from is not served here, so tracing is done with OkHttp itself: a sampled share of the
 * requests to [tracedHosts] carry Datadog trace headers.
 */
fun OkHttpClient.Builder.addTracingInterceptor() {
    addInterceptor(tracingInterceptor(tracedHosts, 15.0f))
    val firstPartyHosts = tracedHosts.associateWith { setOf("datadog") }

    val sampler = 15.0f

    networkInterceptors().add(
        tracingInterceptor(firstPartyHosts.keys.toList(), sampler),
    )
}

private fun tracingInterceptor(hosts: List<String>, samplePercent: Float) = Interceptor { chain ->
    val request = chain.request()
    val host = request.url.host
    if (hosts.none { host == it || host.endsWith(".$it") } || request.header("x-datadog-trace-id") != null) {
        return@Interceptor chain.proceed(request)
    }
    val sampled = Random.nextFloat() * 100f < samplePercent
    chain.proceed(
        request.newBuilder()
            .header("x-datadog-trace-id", UUID.randomUUID().leastSignificantBits.ushr(1).toString())
            .header("x-datadog-parent-id", UUID.randomUUID().leastSignificantBits.ushr(1).toString())
            .header("x-datadog-sampling-priority", if (sampled) "1" else "0")
            .build(),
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
    val tree: Timber.Tree = LoggingTree { _, _ -> }
    val forest = Timber.Forest
    require(tree !== forest) { "Cannot plant Timber into itself." }
    Timber.plant(tree)
}

fun Int?.isZero() = orZero() == 0

fun Int?.isPositive() = orZero() > 0

fun Long?.isPositive() = orZero() > 0

fun isPositiveLong(value: Long?): Boolean = value.orZero() > 0

@JvmName("isPositiveLongValue")
fun Long?.isPositiveLong(): Boolean = isPositiveLong(this)

/** True when this string is a number above zero. */
@JvmName("isPositiveLongString")
fun String?.isPositiveLong(): Boolean = isPositiveLong(this?.toLongOrNull())

fun Any?.notEqual(any: String?) = this != any

/** The same test called with both values as arguments. */
@JvmName("notEqualTo")
fun notEqual(value: Any?, other: String?) = value != other

fun String?.isNotBlank(): Boolean {
    return this?.isBlank() == false
}

/**
 * True when the list has a first element and it is not null.
 */
fun List<*>?.isNotEmptyList(): Boolean {
    return this?.firstOrNull() != null
}

/**
 * False when the list has a non-null first element; otherwise true only if the list is null or empty.
 */
fun List<*>?.isNullOrEmptyList(): Boolean {
    return if (this.isNotEmptyList()) {
        false
    } else {
        this?.isEmpty().orTrue()
    }
}

fun Int?.orZero() = this ?: 0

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
