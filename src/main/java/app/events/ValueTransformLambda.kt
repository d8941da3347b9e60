/*
 * Packs thirty unrelated conversions into one Function1 whose integer code picks the branch, so
 * one class can stand in wherever a lambda from Any? to Any? is expected. Each branch casts its
 * argument to the type that branch needs, so a wrong type throws ClassCastException and null fails
 * the non-null casts. The companion exposes one shared instance per code from 0 to 29, and callers
 * use those rather than building their own.
 */
package app.events

import app.common.ListItem
import app.concurrent.LoggingThreadPoolExecutor
import app.diagnostics.InternalLogger
import app.itemwrappers.ItemWrapper
import app.items.SourceItem
import app.json.JsonUtils
import app.limits.Limits
import app.logging.LoggerHolder
import app.reporting.LoggerClient
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import app.storage.Metadata
import app.threading.ThreadConfig
import app.utils.ResultUtils
import assessment.QuestionChoiceUI
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The code is not range-checked: any value outside 0–28, such as 29 or -1, reaches the else branch
 * and builds a LoggerClient.
 */
class ValueTransformLambda(private val transformType: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (transformType) {
            0 -> ResultUtils.mapFilter(p1 as Filter)
            1 -> {
                val id = p1 as Long
                // Side effect only; the caller always gets Unit back.
                LoggerHolder.log("DEVICE ID $id")
                Unit
            }
            // Codes 2 and 7 behave identically: the cast only fails for a non-list, element types
            // are not checked, and the result is Unit.
            2, 7 -> {
                p1 as List<*>
                Unit
            }
            3 -> {
                val section = p1 as Section
                // True only for the LIVE_FEED and NEWS section types; every other type gives
                // false.
                section.type == FeedType.LIVE_FEED || section.type == FeedType.NEWS
            }
            4, 5 -> (p1 as QuestionChoiceUI).title
            6 -> {
                p1 as ListItem
                Unit
            }
            8 -> ItemWrapper(p1 as SourceItem)
            // The conversion result is discarded, so any Number yields true; only a non-Number
            // fails.
            9 -> {
                (p1 as Number).toInt()
                true
            }
            // Uses >=, so a value equal to MIN_ACCEPTED is accepted; fractional input is truncated
            // by toInt before comparing.
            10 -> ((p1 as Number).toInt() >= Limits.MIN_ACCEPTED)
            11 -> (p1 as String).lowercase(Locale.US)
            // Keeps the string only when its first character is an ASCII lowercase letter: "abc"
            // stays, while "Abc", "1a" and "" give null, since getOrNull returns null on empty
            // input.
            12 -> { val s = p1 as String; if ((s.getOrNull(0)?.let { it in 'a'..'z' }) == true) s else null }
            // Each character outside lowercase letters, digits and _ : . / - becomes an
            // underscore, so "My Key" gives "_y__ey". The pattern is recompiled on every call.
            13 -> Pattern.compile("[^a-z0-9_:./-]").matcher(p1 as String).replaceAll("_")
            // Any colon anywhere drops the final character, whatever it is: "ab:c" gives "ab:",
            // and "a:" gives "a". A string without a colon, including "", is returned unchanged.
            14 -> { val s = p1 as String; if (s.contains(':')) s.substring(0, s.lastIndex) else s }
            // Exactly 200 characters passes unchanged; 201 or more is cut to the first 200.
            15 -> { val s = p1 as String; if (s.length > 200) s.substring(0, 200) else s }
            16 -> {
                val logger = p1 as InternalLogger
                // Every call builds a new executor from the processor count and a keep-alive in
                // milliseconds, backed by a LinkedBlockingDeque with no capacity bound.
                LoggingThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), ThreadConfig.KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, LinkedBlockingDeque(), logger)
            }
            // toByte wraps the value and Formatter prints negative bytes unsigned, so 255 and -1
            // both give "ff", 16 gives "10" and 5 gives "05".
            17 -> { val b = (p1 as Number).toByte(); "%02x".format(Locale.US, b) }
            18 -> (p1 as File).canRead()
            19 -> (p1 as File).canWrite()
            20 -> (p1 as File).delete()
            21 -> (p1 as File).exists()
            22 -> (p1 as File).isDirectory
            23 -> (p1 as File).isFile
            24 -> (p1 as File).length()
            25 -> (p1 as File).listFiles()
            26 -> (p1 as File).mkdirs()
            27 -> {
                p1 as ByteArray
                // The input is only type-checked; the output is always the UTF-8 bytes of an empty
                // JSON object.
                JsonObject().toString().toByteArray(Charsets.UTF_8)
            }
            28 -> {
                val bytes = p1 as ByteArray
                try {
                    // Only checks that the bytes hold a JSON object; the parsed value is not kept
                    JsonUtils.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
                    // A fresh Metadata is returned for any valid object, so its contents never
                    // depend on the input bytes.
                    Metadata()
                } catch (e: IllegalStateException) {
                    // These four failures are rethrown as JsonParseException, so callers catch one
                    // type; any other exception propagates unchanged.
                    throw JsonParseException(e)
                } catch (e: ClassCastException) {
                    throw JsonParseException(e)
                } catch (e: NumberFormatException) {
                    throw JsonParseException(e)
                } catch (e: NullPointerException) {
                    throw JsonParseException(e)
                }
            }
            else -> {
                val logger = p1 as InternalLogger
                LoggerClient(logger)
            }
        }
    }

    /**
     * Instances hold nothing but their code, so one shared instance per code serves all callers.
     * GET_TITLE and GET_TITLE_ALT share a branch, as do CHECK_LIST and CHECK_LIST_ALT.
     */
    companion object {
        val MAP_FILTER                 = ValueTransformLambda(0)
        val LOG_DEVICE_ID              = ValueTransformLambda(1)
        val CHECK_LIST                 = ValueTransformLambda(2)
        val IS_LIVE_OR_NEWS            = ValueTransformLambda(3)
        val GET_TITLE                  = ValueTransformLambda(4)
        val GET_TITLE_ALT              = ValueTransformLambda(5)
        val CHECK_NOT_NULL_ITEM        = ValueTransformLambda(6)
        val CHECK_LIST_ALT             = ValueTransformLambda(7)
        val WRAP_ITEM                  = ValueTransformLambda(8)
        val ALWAYS_TRUE                = ValueTransformLambda(9)
        val IS_AT_LEAST_MIN            = ValueTransformLambda(10)
        val TO_LOWER_CASE              = ValueTransformLambda(11)
        val STARTS_WITH_LETTER         = ValueTransformLambda(12)
        val SANITIZE_CHARS             = ValueTransformLambda(13)
        val TRIM_LAST_CHAR_WITH_COLON  = ValueTransformLambda(14)
        val TRUNCATE_200               = ValueTransformLambda(15)
        val CREATE_EXECUTOR            = ValueTransformLambda(16)
        val FORMAT_HEX_BYTE            = ValueTransformLambda(17)
        val CAN_READ                   = ValueTransformLambda(18)
        val CAN_WRITE                  = ValueTransformLambda(19)
        val DELETE_FILE                = ValueTransformLambda(20)
        val FILE_EXISTS                = ValueTransformLambda(21)
        val IS_DIRECTORY               = ValueTransformLambda(22)
        val IS_FILE                    = ValueTransformLambda(23)
        val FILE_LENGTH                = ValueTransformLambda(24)
        val LIST_FILES                 = ValueTransformLambda(25)
        val MAKE_DIRS                  = ValueTransformLambda(26)
        val EMPTY_JSON_BYTES           = ValueTransformLambda(27)
        val PARSE_JSON_BYTES           = ValueTransformLambda(28)
        /**
         * Code 29 has no branch of its own and relies on the else fallback.
         */
        val CREATE_LOGGER_CLIENT       = ValueTransformLambda(29)
    }
}
