/*
 * Extension and top-level helpers for the UI layer: avatar loading with an initials placeholder,
 * lifecycle-bound Flow collection, dialogs and themed snackbars, ISO date parsing and display
 * formatting, bitmap saving, notification checks, debounced search input, and page-title lookup.
 * The date helpers mostly share one path: parseIsoDate (or parseUtcDate) turns a string into a
 * Date, a Calendar receives that instant, and a SimpleDateFormat built from a DateFormatProvider
 * pattern prints it. Only the instant reaches each formatter, which prints in the device's default
 * zone. Theme colors for avatars, snackbars and tinting all come from resolveThemeColor.
 */
package app.ui

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.PatternsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.paging.PagedList
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.chat.threadinfo.showSnackbar
import app.core.isNotBlank
import app.core.orFalse
import app.ui.views.InitialsDrawableBuilder

import com.branelor.ruralvista.R
import app.ui.DateFormatProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.Normalizer
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.jsoup.Jsoup

import timber.log.Timber

fun String.isGoogleDriveUrl(): Boolean {
    return startsWith("https://drive.google.com").orFalse()
}

/**
 * The comparison is against a fresh Calendar holding the current time; an equal instant counts as
 * not before.
 */
fun Calendar.isBeforeNow(): Boolean {
    return this.before(Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) })
}


fun ImageView.loadInitialsAvatar(url: String?, name: String?) {
    // Above API 28 the image is circle-cropped; on API 28 and below it is loaded without that
    // transform.
    val options: RequestBuilder<Drawable> = if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions())
            .apply(RequestOptions.circleCropTransform())
    } else {
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions())
    }

    // Both colors are resolved against the current theme: text from the app's colorOnPrimary
    // attribute, background from the framework colorPrimary attribute.
    val colorOnPrimary = context.resolveThemeColor(R.attr.colorOnPrimary)
    val backgroundColor = context.resolveThemeColor(android.R.attr.colorPrimary)
    val builder = InitialsDrawableBuilder().apply {
        textColor = colorOnPrimary
    }

    // The name is split on single spaces, the first two pieces are kept, and each contributes its
    // first character. For example, "ana maria lopez" gives "AM". A leading space yields an empty
    // first piece that contributes nothing, so " bob" gives "B". A null name gives "".
    val initials =
        name.orEmpty()
            .split(' ')
            .take(2)
            .map {
                it.firstOrNull()?.toString() ?: ""
            }
            .joinToString("")
            .uppercase(Locale.getDefault())

    val drawable = builder.build(backgroundColor, initials)

    // The initials drawable is used as the placeholder only when a name is present; otherwise no
    // placeholder is set while Glide loads the url.
    options
        .placeholder(if (name.isNullOrEmpty()) null else drawable)
        .into(this)

}

/**
 * Collection runs in the owner's lifecycleScope, so it ends when the owner is destroyed. With
 * isRepeat true, repeatOnLifecycle starts a fresh collect each time the owner reaches state and
 * cancels it when the owner drops below; a cold flow therefore restarts from its beginning. With
 * isRepeat false, the block runs once and is suspended, not cancelled, while the owner is below
 * state.
 */
fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    isRepeat: Boolean = true,
    observer: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        if (isRepeat) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                this@observeWithLifecycle.collect { observer(it) }
            }
        } else {
            lifecycleOwner.lifecycle.whenStateAtLeast(state) {
                this@observeWithLifecycle.collect { observer(it) }
            }
        }

    }
}

/**
 * The title goes through getString, while the message id is passed straight to setMessage(Int).
 * Decline runs an empty lambda, so that button only closes the dialog.
 */
fun Context.showAcceptDeclineDialog(
    title: Int,
    message: Int,
    acceptAction: () -> Unit
) {
    val declineAction: () -> Unit = {}
    MaterialAlertDialogBuilder(this)
        .setTitle(resources.getString(title))
        .setMessage(message)
        .setNegativeButton(
            resources.getString(R.string.decline_dialog)
        ) { _, _ -> declineAction() }
        .setPositiveButton(
            resources.getString(R.string.accept_dialog)
        ) { _, _ -> acceptAction() }
        .create()
        .show()
}

fun Context.openGoogleMapsNavigation(latitude: String?, longitude: String?) {
    try {
        // String.format writes a null coordinate as the text "null". For example, "40.1" and null
        // give "google.navigation:q=40.1,null".
        val gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", latitude, longitude))
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The intent is pinned to the Maps package. If Maps is absent, startActivity throws
        // ActivityNotFoundException, which the catch turns into a long toast.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.install_maps), Toast.LENGTH_LONG).show()
    }
}




/**
 * Each of | ? * < " : > + \ [ ] / and ' is replaced by an underscore. For example, "a/b:c?.jpg"
 * becomes "a_b_c_.jpg". The pattern is compiled again on every call.
 */
fun String.sanitizeFileName(): String {
    val pattern = Pattern.compile("[|?*<\\\":>+\\\\\\[\\]/']")
    return pattern.matcher(this).replaceAll("_")
}

/**
 * A null drawable returns before any theme lookup; otherwise the resolved color is applied to the
 * drawable passed in.
 */
fun tintDrawable(context: Context, tintAttrRes: Int, drawable: Drawable?) {
    if (drawable == null) return
    val tintColor = context.resolveThemeColor(tintAttrRes)
    DrawableCompat.setTint(drawable, tintColor)
}

/**
 * When hasButton is false, the callback is dropped even if buttonCallback was given. isError
 * selects the error icon with colorError/colorOnError; otherwise the success icon with
 * colorSuccess/colorOnSuccess is used. show() runs only when showSnackbar returns a non-null
 * value.
 */
fun View.showSnackbarResource(
    @StringRes messageResId: Int,
    isError: Boolean = false,
    hasButton: Boolean = false,
    buttonCallback: () -> Unit = {}
) {
    val callback = if (hasButton) buttonCallback else null
    showSnackbar(
        message = resources.getString(messageResId),
        onButtonClicked = callback?.let { action -> { action() } },
        iconResId = if (isError) R.drawable.ic_error else R.drawable.ic_success,
        backgroundColor = context.resolveThemeColor(if (isError) R.attr.colorError else R.attr.colorSuccess),
        contentColor = context.resolveThemeColor(if (isError) R.attr.colorOnError else R.attr.colorOnSuccess),
        animated = false
    )?.show()
}

// the group picker's collector names the kind of snackbar `default` (an error when true)
fun View.showSnackbarResource(@StringRes messageResId: Int, default: Boolean) = showSnackbarResource(messageResId, isError = default)

/**
 * Uses the same styling rules as showSnackbarResource, but takes an already resolved message
 * string.
 */
fun View.showSnackbarMessage(
    message: String,
    isError: Boolean = false,
    hasButton: Boolean = false,
    buttonCallback: () -> Unit = {}
) {
    val callback = if (hasButton) buttonCallback else null
    showSnackbar(
        message = message,
        onButtonClicked = callback?.let { action -> { action() } },
        iconResId = if (isError) R.drawable.ic_error else R.drawable.ic_success,
        backgroundColor = context.resolveThemeColor(if (isError) R.attr.colorError else R.attr.colorSuccess),
        contentColor = context.resolveThemeColor(if (isError) R.attr.colorOnError else R.attr.colorOnSuccess),
        animated = false
    )?.show()
}

/**
 * Always uses the error style, with no button.
 */
fun View.showErrorSnackbar(
    @StringRes message: Int
) {
    showSnackbarResource(message, true, false, {})
}

/**
 * Declared on ViewGroup, but forwards to the View-level showSnackbarMessage in error style.
 */
fun ViewGroup.showErrorSnackbarMessage(
    message: String
) {
    showSnackbarMessage(message, true, false, {})
}




/**
 * Null or empty input returns null before any pattern is tried.
 */
fun parseIsoDate(dateString: String?, timeZone: TimeZone): Date? {
    if (dateString.isNullOrEmpty()) return null

    val formatPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    )

    // Digits past the milliseconds would be read as milliseconds
    val isoDate = dateString.replace(Regex("(\\.\\d{3})\\d+"), "\$1")
    // Patterns are tried in order. Those ending in a quoted literal 'Z' parse in UTC; the rest use
    // the timeZone argument, and the unquoted Z patterns read an offset such as +0200 from the
    // text. A pattern is accepted only if it consumes the whole string: the first pattern stops
    // before a trailing Z, so that string falls through to a later pattern. The default lenient
    // parsing rolls out-of-range fields over, so hour 25 becomes 01 on the next day. The S field
    // counts milliseconds, so ".5Z" is read as 5 ms.
    for (pattern in formatPatterns) {
        try {
            val format = SimpleDateFormat(pattern).apply { this.timeZone = if (pattern.endsWith("'Z'")) TimeZone.getTimeZone("UTC") else timeZone }
            val position = ParsePosition(0)
            val parsed = format.parse(isoDate, position)
            if (parsed != null && position.index == isoDate.length) return parsed
        } catch (e: ParseException) {
            continue
        }
    }
    return null
}

// Parse with "UTC"
fun parseUtcDate(dateString: String?): Date? {
    return parseIsoDate(dateString, TimeZone.getTimeZone("UTC"))
}


/**
 * The path is plain string concatenation. createNewFile returning false for an existing file is
 * ignored, and FileOutputStream then overwrites that file.
 */
fun Bitmap.saveBitmapToFile(
    fileNameToSave: String,
    externalFilesDir: String
): File? {
    var file: File? = null
    return try {
        file = File(externalFilesDir + File.separator + fileNameToSave)
        file.createNewFile()

        //Convert bitmap to byte array
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The format is fixed to JPEG, so quality 100 applies and any alpha channel is lost,
        // whatever extension fileNameToSave has. The whole image is buffered in memory before the
        // write.
        this.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, byteArrayOutputStream)
        val bitmapdata = byteArrayOutputStream.toByteArray()

        //write the bytes in file
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(bitmapdata)
            fileOutputStream.flush()
        }
        file

    } catch (e: Exception) {
        Timber.e(e.message.orEmpty())
        null
    }
}

/**
 * Accepts only the six-fraction-digit UTC form, after extra fraction digits are trimmed to three.
 * Input without a fraction, or otherwise unparseable, throws inside the try and leaves the
 * calendar at the current time.
 */
fun String.parseUtcToCalendar(): Calendar {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    val calendar: Calendar = Calendar.getInstance()
    try {
        calendar.time = formatter.parse(replace(Regex("(\\.\\d{3})\\d+"), "\$1")) ?: Date()
    } catch (e: Exception) {
        Timber.e(e.message.orEmpty())
    }
    // The instant is unchanged; the calendar's field getters now report local time. For example,
    // 23:30 UTC reads as hour 1 of the next day at UTC+2.
    calendar.timeZone = TimeZone.getDefault()
    return calendar
}


/**
 * NFD splits accented letters into a base letter plus combining marks, and the regex removes marks
 * from the Combining Diacritical Marks block, so "é" becomes "e". Letters with no decomposition,
 * such as "ø" or "ß", are left unchanged.
 */
fun CharSequence.removeDiacritics(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}




/**
 * Matching is exact and case-sensitive, so "red" against a constant named RED returns default.
 */
fun <T : Enum<T>> KClass<T>.findEnumByName(name: String, default: T): T {
    return java.enumConstants?.find { it.name == name } ?: default
}

/**
 * Cancels the Job held in the shared ref and stores a new one that waits delayMillis before
 * delivering newText. A call that arrives during the wait cancels the earlier one. For example,
 * with a delay of 300, "a" at 0 and "ab" at 100 deliver only "ab", at 400. All pending jobs end
 * when the lifecycle scope is destroyed.
 */
fun debounceQuery(ref: Ref.ObjectRef<Job?>, lifecycleScope: LifecycleCoroutineScope, delayMillis: Long,  onDebouncingQueryTextChange: (String) -> Unit,newText: String) {
    ref.element?.cancel()
    ref.element = lifecycleScope.launch {
        delay(delayMillis)
        onDebouncingQueryTextChange(newText)
    }
}


/**
 * AnimatedVectorDrawableCompat.create returns null if the resource cannot be loaded. In that case
 * the image is cleared and the safe call skips start. The callback is registered before start.
 */
fun ImageView.showLoadingAnimation() {
    val drawable =
        AnimatedVectorDrawableCompat.create(context, R.drawable.ic_thrillshare_anim)?.apply {
            registerAnimationCallback(AnimatedDrawableCallback(this@showLoadingAnimation, this))
        }
    setImageDrawable(drawable)
    (this.drawable as Animatable?)?.start()
}


/**
 * Returns false when notifications are off for the whole app.
 */
fun NotificationManagerCompat.areNotificationChannelsEnabled(): Boolean {
    if (!areNotificationsEnabled()) return false

    // On API 26 and up, every channel must have an importance other than NONE. From API 28, each
    // channel's group must also not be blocked. all() over an empty list is true, so an app with
    // no channels passes. Below API 26, only the app-wide switch matters.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return notificationChannels.map { channel ->
            channel.importance != NotificationManager.IMPORTANCE_NONE &&
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                            getNotificationChannelGroup(
                                channel.group
                            )?.isBlocked.orFalse().not()
                        }

                        else -> true
                    }
        }.all { it }
    }

    return true
}


/**
 * Uses a page size of 20. With placeholders disabled, the list holds only loaded items. The
 * prefetch distance is not set, so the builder defaults it to the page size.
 */
fun PagedList.Config.Builder.buildPagedListConfig(): PagedList.Config {
    return setPageSize(20)
        .setEnablePlaceholders(false)
        .build()
}


/**
 * When isNotBlank() is false, no PackageManager call is made. getPackageInfo throws
 * NameNotFoundException for an unknown package, which counts as not installed. On API 30 and up,
 * packages hidden by package visibility rules also look absent.
 */
fun Context.isPackageInstalledAndEnabled(packageName: String): Boolean {
    val packageInstalled = packageName.isNotBlank() && try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
    // getApplicationInfo is reached only for an installed package; its enabled flag is false when
    // the app has been disabled.
    val packageEnabled = packageInstalled && packageManager.getApplicationInfo(packageName, 0).enabled
    return packageInstalled && packageEnabled
}

/**
 * Opens the system document picker. The chosen URI comes back through the callback registered with
 * this launcher. CATEGORY_OPENABLE limits the result to URIs that can be opened as streams.
 */
fun ActivityResultLauncher<Intent>.createDocument(title: String, mimeType: String) {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType // Set file type (PDF, image, etc.)
        putExtra(Intent.EXTRA_TITLE, title) // Set default file name
    }
    launch(intent)
}

/**
 * Wrapping the intent in createChooser shows the chooser on every call, even if the user has a
 * default app for text/plain.
 */
fun Context.shareText(text: String?) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    val chooserTitle = getString(R.string.share_intent_text)
    startActivity(Intent.createChooser(shareIntent, chooserTitle))
}

fun SearchView.setDebouncedQueryListener(
    lifecycle: Lifecycle,
    onDebouncingQueryTextChange: (String) -> Unit
) {

    // lifecycle.coroutineScope is the same scope that lifecycleScope gives for this lifecycle, so
    // pending work is cancelled on destroy.
    val lifecycleScope = lifecycle.coroutineScope
   // A new ref is created on each call, so each SearchView gets its own slot for a pending Job.
   val ref = Ref.ObjectRef<Job?>()
    setOnQueryTextListener(DebouncedQueryTextListener(ref, lifecycleScope, onDebouncingQueryTextChange))

}

fun dpToPx(dp: Int): Int {
    // Uses the system density, not the app context's, and truncates the result. For example, 3 dp
    // at density 2.625 is 7.875, which becomes 7.
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}


fun Fragment.getPicturesDirectoryPath(): String {
    // requireActivity throws if the fragment is not attached. If getExternalFilesDir returns null,
    // toString on it yields the text "null".
    return requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
}



/**
 * DateFormat.parse reads from the start of the string and ignores trailing text, so a full ISO
 * timestamp yields its date part in the default zone. A null input becomes "", throws
 * ParseException, and returns "Unknown".
 */
fun formatDateString(inputDate: String?): String {
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = dateFormat.parse(inputDate.orEmpty())

        val calendar = Calendar.getInstance().apply {
            date?.let {
                time = it
            }
        }

        val formatter = SimpleDateFormat(DateFormatProvider.get().monthDayShort, Locale.getDefault())
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Timber.e(e.message.orEmpty())
        "Unknown"
    }
}


/**
 * Formats in the default locale and zone, whatever zone this calendar holds.
 */
fun Calendar.formatCalendar(): String {
    return SimpleDateFormat(DateFormatProvider.get().monthDayShort).format(time)
}

/**
 * isUtc sets the zone only for strings without a zone marker; a trailing literal Z is always read
 * as UTC. For example, 22:00 with isUtc true on a device at UTC-5 prints the date of 17:00 local
 * time. An unparseable string is turned into a ParseException, so the function returns "".
 */
fun formatDateWithTimeZone(
    date: String,
    includeYear: Boolean,
    isUtc: Boolean
): String {
    return try {

        // Parse the date
        val parsedDate = parseIsoDate(date,  if(isUtc)  TimeZone.getTimeZone("UTC") else TimeZone.getDefault() )
            ?: throw ParseException("Unparseable date: $date", 0)



        // Create a Calendar instance and set the parsed date
        val calendar = Calendar.getInstance(if(isUtc) TimeZone.getTimeZone("UTC") else  TimeZone.getDefault())
        parsedDate?.let {
            calendar.time = it // Set the calendar with the parsed date
        }

        // Set the time zone to local time zone after parsing
        calendar.timeZone = TimeZone.getDefault() // Adjust to the local time zone

        // Get the formatted date pattern from DateFormatProvider
        val pattern = DateFormatProvider.get().run {
            if (includeYear) monthDayYear else monthDay
        }

        // Format the calendar time using the formatted pattern
        val formatter = SimpleDateFormat(pattern)
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Timber.e(e.message.orEmpty())
        ""
    }
}

/**
 * An unparseable date leaves the calendar at the current time, so today's date is printed rather
 * than "". The pattern argument is passed through unchanged, because a local variable takes
 * precedence over receiver members inside run. An invalid pattern throws IllegalArgumentException,
 * which this catch does not handle.
 */
fun formatDateWithPattern(
    date: String,
    pattern: String
): String {
    return try {

        // Parse the date
        val parsedDate = parseIsoDate(date,  TimeZone.getDefault() )



        // Create a Calendar instance and set the parsed date
        val calendar = Calendar. getInstance(TimeZone.getDefault())
        parsedDate?.let {
            calendar.time = it // Set the calendar with the parsed date
        }

        // Set the time zone to local time zone after parsing
        calendar.timeZone = TimeZone.getDefault() // Adjust to the local time zone

        val pattern = pattern

        // Format the calendar time using the given pattern
        val formatter = SimpleDateFormat(DateFormatProvider.get().run { pattern })
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Timber.e(e.message.orEmpty())
        ""
    }
}

/**
 * Formats with the provider's defaultDate pattern in the default locale and zone.
 */
fun Calendar.formatCalendarDefault(): String {

    val pattern = DateFormatProvider.get().defaultDate
    val formatter = SimpleDateFormat(pattern)
    return formatter.format(time)
}

/**
 * The given pattern parses first, with trailing text ignored; on ParseException, parseIsoDate
 * takes over. A null result leaves the current time. The output always uses defaultDate, not
 * pattern.
 */
fun String.reformatDate(pattern: String, isUtc: Boolean): String {
    return try {
        val inputDate = try {
            val formatter =
                SimpleDateFormat(pattern).apply { this.timeZone =  if(isUtc)  TimeZone.getTimeZone("UTC") else TimeZone.getDefault() }
            formatter.parse(this)
        } catch (e: ParseException) {
            parseIsoDate(this,  if(isUtc)  TimeZone.getTimeZone("UTC") else TimeZone.getDefault() )
        }

        val calendar = Calendar.getInstance(if(isUtc)  TimeZone.getTimeZone("UTC") else TimeZone.getDefault()).apply {
            if (inputDate != null) {
                time = inputDate
            }
            timeZone = TimeZone.getDefault() // Adjust to the local time zone
        }

        val formatter = SimpleDateFormat(DateFormatProvider.get().defaultDate)
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Timber.e(e.message.orEmpty())
        ""
    }
}


/**
 * Jsoup.connect(...).get() blocks the calling thread. On Android's main thread this throws
 * NetworkOnMainThreadException, which the catch turns into returning url. A null url fails at !!
 * and returns null. An og:title tag without a content attribute returns "".
 */
fun fetchPageTitle(url: String?): String? {
    return try {
        val doc = Jsoup.connect(url!!).get()

        // Check if og:title exists
        val metaOgTitle = doc.select("meta[property=og:title]")
        if (metaOgTitle.isNotEmpty()) {
            return metaOgTitle.firstOrNull { it.hasAttr("content") }?.attr("content") ?: ""
        }

        // Fall back to the document title
        return doc.title()
    } catch (e: Exception) {
        Timber.e(e.message.orEmpty())
        url
    }
}

/**
 * When isNotBlank() is false, "Unknown" is returned without parsing. The string is parsed as UTC,
 * and a null parse is turned into ParseException, which also gives "Unknown".
 */
fun String.formatStoredDate(includeYear: Boolean): String {
    return if (isNotBlank()) {
        try {
            val inputDate = parseUtcDate(this)
                ?: throw ParseException("Unparseable date: $this", 0)

            // Create a Calendar instance and set the parsed date
            val calendar = Calendar.getInstance()
            if (inputDate != null) {
                calendar.time = inputDate
            }
            // Adjust the calendar to the local time zone if necessary
            calendar.timeZone = TimeZone.getDefault()

            val pattern =
                if (includeYear) DateFormatProvider.get().monthDayYear else DateFormatProvider.get().monthDay
            val formatter = SimpleDateFormat(pattern)
            formatter.format(calendar.time)
        } catch (e: ParseException) {
            Timber.e(e.message.orEmpty())
            "Unknown"
        }
    } else {
        "Unknown"
    }

}

/**
 * Unlike formatStoredDate, an unparseable non-blank string does not give "Unknown": the calendar
 * keeps the current time, and today's date is printed with monthDayShort.
 */
fun String.formatStoredDateDefault(): String {
    return if (isNotBlank()) {
        try {
            val inputDate = parseUtcDate(this)

            // Create a Calendar instance and set the parsed date
            val calendar = Calendar.getInstance()
            if (inputDate != null) {
                calendar.time = inputDate
            }
            // Adjust the calendar to the local time zone if necessary
            calendar.timeZone = TimeZone.getDefault()

            val pattern =
                DateFormatProvider.get().monthDayShort
            val formatter = SimpleDateFormat(pattern)
            formatter.format(calendar.time)
        } catch (e: ParseException) {
            Timber.e(e.message.orEmpty())
            "Unknown"
        }
    } else {
        "Unknown"
    }

}

/**
 * Has no blank guard. Empty or unparseable input makes parseUtcDate return null, so the current
 * date is formatted.
 */
fun String.formatDateWithDefault(): String {
    return try {
        val inputDate = parseUtcDate(this)

        // Create a Calendar instance and set the parsed date
        val calendar = Calendar.getInstance()
        if (inputDate != null) {
            calendar.time = inputDate
        }
        // Adjust the calendar to the local time zone if necessary
        calendar.timeZone = TimeZone.getDefault()

        val pattern =
            DateFormatProvider.get().defaultDate
        val formatter = SimpleDateFormat(pattern)
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Timber.e(e.message.orEmpty())
        ""
    }
}

/**
 * Same path as formatDateWithDefault, except that when isNotBlank() is false it returns "" before
 * parsing.
 */
fun String.formatDateOrEmpty(): String {
    return if (isNotBlank()) {
        try {
            val inputDate = parseUtcDate(this)

            // Create a Calendar instance and set the parsed date
            val calendar = Calendar.getInstance()
            if (inputDate != null) {
                calendar.time = inputDate
            }
            // Adjust the calendar to the local time zone if necessary
            calendar.timeZone = TimeZone.getDefault()

            val pattern =
                DateFormatProvider.get().defaultDate
            val formatter = SimpleDateFormat(pattern)
            formatter.format(calendar.time)
        } catch (e: ParseException) {
            Timber.e(e.message.orEmpty())
            ""
        }
    } else {
        ""
    }

}

/**
 * Only drive.google.com and docs.google.com URLs trigger the blocking title fetch; any other URL
 * is returned unchanged.
 */
fun resolveGoogleUrl(url: String): String? {
    return if (url.isGoogleDriveUrl()) {
        fetchPageTitle(url)
    } else {
        if (url.startsWith("https://docs.google.com").orFalse()) {
            fetchPageTitle(url)
        } else {
            // Handle the case where it's not a Google Drive URL or other Google services
            // Return a fallback value or the original URL
            url
        }
    }
}

/**
 * Parses with the provider's isoDateTime pattern in UTC, falls back to parseIsoDate in UTC, and
 * uses the current time if both fail. The result has the shape "<fullDayDate> at <defaultDate>".
 * The part after " at " comes from reformatDate, which parses this string again and formats it
 * with defaultDate.
 */
fun String.formatDateTimeWithTime(): String {
    val inputFormat = DateFormatProvider.get().isoDateTime
    return try {

        val sdf = SimpleDateFormat(inputFormat)
        sdf.timeZone =  TimeZone.getTimeZone("UTC")

        // Parse the date, falling back to the ISO formats
        var dateOut = try {
            sdf.parse(this)
        } catch (e: ParseException) {
            parseIsoDate(this,  TimeZone.getTimeZone("UTC") )
        }

        // Create a Calendar instance and set the parsed date
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        if (dateOut != null) {
            calendar.time = dateOut
        }

        // Adjust the calendar to the local time zone if necessary
        calendar.timeZone = TimeZone.getDefault()

        // Format the date

        val formatter = SimpleDateFormat(DateFormatProvider.get().fullDayDate)

        val dateString = formatter.format(calendar.time)
        val time = reformatDate(DateFormatProvider.get().isoDateTime, true)

        "$dateString at $time"
    } catch (e: ParseException) {

        Timber.e(e.message.orEmpty())
        ""
    }
}

/**
 * Keeps the last DOMAIN_NAME match in the text, so text containing two host names yields the
 * second. That match is then checked as a whole against the pattern. Null input, or text with no
 * match, returns "".
 */
fun String?.extractLastMatch(): String {
    val matcher = PatternsCompat.DOMAIN_NAME.matcher(this.orEmpty())
    var lastMatch = ""
    while (matcher.find()) {
        lastMatch = matcher.group()
    }
    // Is last Match an Domain
    return lastMatch.takeIf { !it.isNullOrEmpty() }?.run {
        lastMatch.takeIf {
            PatternsCompat.DOMAIN_NAME.matcher(it).matches()
        }
    } ?: ""
}

fun Context.resolveThemeColor(attributeRes: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references to the final value. If the attribute cannot be resolved,
    // data stays at TypedValue's initial 0, which is transparent as a color.
    theme.resolveAttribute(attributeRes, typedValue, true)
    return typedValue.data
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 requests no special hide behavior. The window token is null when the view is not
    // attached to a window.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
