/*
 * Turns integer enum ordinals into constant names or lowercase slugs, and gathers small
 * string-building, Dagger provider and map helpers as static functions. The name lookups return
 * the text "null" for an ordinal outside their range, while the slug lookups throw
 * NullPointerException. Most platform tables share one 1 to 6 order, but platformOrderedName and
 * platformSlugReordered use another, so an ordinal must be read with the table of the enum it came
 * from. The functions keep no state between calls, and the four fields are single instances
 * created when the object is first loaded.
 */
package app.labels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.exceptionLabelText
import binding.BindingSource
import dagger.internal.SingleCheck
import app.di.ComponentImpl
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.di.SwitchingProvider2
import dispatchers.DispatchersProvider
import enums.EnumOrdinals
import formatting.DateFormatter
import app.database.queries.ClickHandler
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import app.chat.threadinfo.ClassDataMapper
import results.HandlerResult
import javax.inject.Provider
import androidx.lifecycle.viewmodel.CreationExtras

object EnumLabels {
    @JvmField
    val jsonLock = DispatchersProvider()
    @JvmField
    val dateFormatter = DateFormatter()
    @JvmField
    val codec = ClassDataMapper()
    @JvmField
    val sharedLock = DispatchersProvider()

    /**
     * Appends the runtime binary name and then prefix, so String::class.java with "." gives
     * "java.lang.String."; a nested class shows as Outer$Inner.
     */
    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, prefix: String) {
        builder.append(type.getName())
        builder.append(prefix)
    }

    /**
     * Returns normally only for null; any non-null value, whatever its type, throws
     * ClassCastException.
     */
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * Ordinals 1 to 10 give token names; 0, negatives and anything above 10 give the four-letter
     * string "null", not a Kotlin null.
     */
    @JvmStatic
    fun jsonTokenName(token: Int): String = when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Uses the same 1 to 6 table as platformEnumName, deviceTypeName and sdkPlatformName, so 4
     * gives "FLUTTER" in each of them.
     */
    @JvmStatic
    fun platformConstantName(value: Int): String = when (value) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        6 -> "ROKU"
        else -> "null"
    }

    @JvmStatic
    fun platformEnumName(value: Int): String = when (value) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        6 -> "ROKU"
        else -> "null"
    }

    @JvmStatic
    fun handledStateName(value: Int): String = when (value) {
        1 -> "HANDLED"
        2 -> "UNHANDLED"
        else -> "null"
    }

    /**
     * Covers fourteen categories, so 15 falls through to "null".
     */
    @JvmStatic
    fun adCategoryName(value: Int): String = when (value) {
        1 -> "AD"
        2 -> "ADVERTISING"
        3 -> "ANALYTICS"
        4 -> "CDN"
        5 -> "CONTENT"
        6 -> "CUSTOMER_SUCCESS"
        7 -> "FIRST_PARTY"
        8 -> "HOSTING"
        9 -> "MARKETING"
        10 -> "OTHER"
        11 -> "SOCIAL"
        12 -> "TAG_MANAGER"
        13 -> "UTILITY"
        14 -> "VIDEO"
        else -> "null"
    }

    /**
     * This order differs from the other platform names: 2 is BROWSER and 3 is IOS. It lines up
     * with platformSlugReordered.
     */
    @JvmStatic
    fun platformOrderedName(value: Int): String = when (value) {
        1 -> "ANDROID"
        2 -> "BROWSER"
        3 -> "IOS"
        4 -> "REACT_NATIVE"
        5 -> "FLUTTER"
        6 -> "ROKU"
        else -> "null"
    }

    @JvmStatic
    fun deviceTypeName(value: Int): String = when (value) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        6 -> "ROKU"
        else -> "null"
    }

    /**
     * Ordinals from 3 up come in pairs per screen kind, with odd values for a first display and
     * even values for a redisplay; 7 and 8 are the view-controller pair.
     */
    @JvmStatic
    fun loadTypeName(value: Int): String = when (value) {
        1 -> "INITIAL_LOAD"
        2 -> "ROUTE_CHANGE"
        3 -> "ACTIVITY_DISPLAY"
        4 -> "ACTIVITY_REDISPLAY"
        5 -> "FRAGMENT_DISPLAY"
        6 -> "FRAGMENT_REDISPLAY"
        7 -> "VIEW_CONTROLLER_DISPLAY"
        8 -> "VIEW_CONTROLLER_REDISPLAY"
        else -> "null"
    }

    @JvmStatic
    fun sdkPlatformName(value: Int): String = when (value) {
        1 -> "ANDROID"
        2 -> "IOS"
        3 -> "BROWSER"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        6 -> "ROKU"
        else -> "null"
    }

    // Ordinal arrays of the int-backed enums above, by constant count
    @JvmStatic
    fun loadTypeValues(): IntArray = EnumOrdinals.upTo(8)

    @JvmStatic
    fun jsonTokenValues(): IntArray = EnumOrdinals.upTo(10)

    @JvmStatic
    fun adCategoryValues(): IntArray = EnumOrdinals.upTo(14)

    /**
     * Uses the same count of 8 as loadTypeValues, so both give arrays for the load-type enum.
     */
    @JvmStatic
    fun loadTypeValuesCopy(): IntArray = EnumOrdinals.upTo(8)

    // Creates the view model while ignoring the extras
    @JvmStatic
    fun createViewModel(p: ViewModelProvider.Factory, modelClass: Class<ViewModel>, extras: CreationExtras): ViewModel { return p.create(modelClass) }

    /**
     * Unlike the name tables, an ordinal outside 1 to 6 throws NullPointerException rather than
     * returning text. React Native is written with a hyphen as "react-native".
     */
    @JvmStatic
    fun platformSlug(value: Int): String = when (value) {
        1 -> "android"
        2 -> "ios"
        3 -> "browser"
        4 -> "flutter"
        5 -> "react-native"
        6 -> "roku"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun platformSlugAlt(value: Int): String {
        return when (value) {
            1 -> "android"
            2 -> "ios"
            3 -> "browser"
            4 -> "flutter"
            5 -> "react-native"
            6 -> "roku"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun handledSlug(value: Int): String {
        return when (value) {
            1 -> "handled"
            2 -> "unhandled"
            else -> throw NullPointerException()
        }
    }

    /**
     * Multi-word slugs here are mostly hyphenated, so 6 gives "customer-success". 15 or 0 throws.
     */
    @JvmStatic
    fun adCategorySlug(value: Int): String {
        return when (value) {
            1 -> "ad"
            2 -> "advertising"
            3 -> "analytics"
            4 -> "cdn"
            5 -> "content"
            6 -> "customer-success"
            7 -> "first party"
            8 -> "hosting"
            9 -> "marketing"
            10 -> "other"
            11 -> "social"
            12 -> "tag-manager"
            13 -> "utility"
            14 -> "video"
            else -> throw NullPointerException()
        }
    }

    /**
     * Pairs with platformOrderedName: 2 gives "browser" here, where platformSlug(2) gives "ios".
     */
    @JvmStatic
    fun platformSlugReordered(value: Int): String {
        return when (value) {
            1 -> "android"
            2 -> "browser"
            3 -> "ios"
            4 -> "react-native"
            5 -> "flutter"
            6 -> "roku"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun platformSlugCopy(value: Int): String {
        return when (value) {
            1 -> "android"
            2 -> "ios"
            3 -> "browser"
            4 -> "flutter"
            5 -> "react-native"
            6 -> "roku"
            else -> throw NullPointerException()
        }
    }

    /**
     * These slugs use underscores rather than the hyphens of the platform and category slugs, so 7
     * gives "view_controller_display".
     */
    @JvmStatic
    fun loadTypeSlug(value: Int): String {
        return when (value) {
            1 -> "initial_load"
            2 -> "route_change"
            3 -> "activity_display"
            4 -> "activity_redisplay"
            5 -> "fragment_display"
            6 -> "fragment_redisplay"
            7 -> "view_controller_display"
            8 -> "view_controller_redisplay"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun platformSlugLegacy(value: Int): String {
        return when (value) {
            1 -> "android"
            2 -> "ios"
            3 -> "browser"
            4 -> "flutter"
            5 -> "react-native"
            6 -> "roku"
            else -> throw NullPointerException()
        }
    }

    /**
     * bind receives the source's value before result is read, and the two calls run in that order.
     */
    @JvmStatic
    fun bindAndGetResult(h: BindingSource, b: ClickHandler): HandlerResult {
        b.bind(h.value())
        return b.result()
    }

    /**
     * SingleCheck.provider caches: the first get() asks the SwitchingProvider2 built for index i,
     * and later calls return that same object.
     */
    @JvmStatic
    fun wrapInRetry(c: ComponentImpl, i: Int): Provider<Any?> { return SingleCheck.provider(SwitchingProvider2<Any?>(c, i)) }

    /**
     * Applies the same caching around a SwitchingProvider that also takes the module and the two
     * ints k and j.
     */
    @JvmStatic
    fun wrapWithParams(c: ComponentImpl, s: ServiceModule, k: Int, j: Int): Provider<Any> { return SingleCheck.provider(SwitchingProvider(c, s, k, j)) }

    /**
     * Writes into the caller's builder, then returns all of its content, including any text
     * appended earlier.
     */
    @JvmStatic
    fun appendViewText(v: RecyclerView, sb: StringBuilder): String {
        sb.append(v.exceptionLabelText())
        return sb.toString()
    }

    /**
     * The Int is appended in decimal, so ("id=", 42) gives "id=42".
     */
    @JvmStatic
    fun concatWithInt(prefix: String, value: Int): String { return StringBuilder(prefix).append(value).toString() }

    /**
     * For example, ("size ", 3, "x", 2) gives "size 3x2".
     */
    @JvmStatic
    fun concatIntStrInt(prefix: String, code: Int, sep: String, ratio: Int): String {
        return StringBuilder(prefix).append(code).append(sep).append(ratio).toString()
    }

    /**
     * The fragment is written using its toString.
     */
    @JvmStatic
    fun concatWithObject(prefix: String, obj: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(obj).append(suffix).toString()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * These helpers change the passed builder and return its full text, so a builder already
     * holding "a" with ("b", 'c') returns "abc".
     */
    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, left: String, c: Char): String {
        sb.append(left)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        return sb.toString()
    }

    /**
     * copyOf(count) trims or pads args to count entries: a three-element array with count 2
     * formats only the first two, count 4 adds a trailing null, and a negative count throws. The
     * not-null check throws NullPointerException carrying message if the result were null.
     */
    @JvmStatic
    fun formatLocalized(args: Array<Any?>, count: Int, locale: Locale, template: String, message: String): String {
        val formatted = String.format(locale, template, *args.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        return formatted
    }

    /**
     * These return the builder itself rather than a string, so callers can keep appending; ("n=",
     * 5, ",") leaves it holding "n=5,".
     */
    @JvmStatic
    fun newBuilderWithIntSuffix(left: String, code: Int, sep: String): StringBuilder { return StringBuilder(left).append(code).append(sep) }
    @JvmStatic
    fun newBuilderThree(a: String, b: String, c: String): StringBuilder { return StringBuilder(a).append(b).append(c) }
    @JvmStatic
    fun newBuilderFive(a: String, b: String, c: String, d: String, e: String): StringBuilder { return StringBuilder(a).append(b).append(c).append(d).append(e) }

    /**
     * Puts the four pairs in order. HashMap replaces the value for an equal key, so if firstKey
     * equals thirdKey the map keeps thirdValue.
     */
    @JvmStatic
    fun putIndexedKeys(firstValue: Int, entries: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String, thirdValue: Int, thirdKey: String, fourthValue: Int, fourthKey: String) {
        entries.put(firstKey, firstValue)
        entries.put(secondKey, secondValue)
        entries.put(thirdKey, thirdValue)
        entries.put(fourthKey, fourthValue)
    }
}
