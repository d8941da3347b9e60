package app.ui

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import java.util.Calendar
import kotlin.reflect.KClass

/**
 * The helpers of this package under the names their callers use (`AppUtils.x(...)`). A trailing `defaults` argument
 * is the compiler's default-argument mask of the call: the snackbar's button arguments were left at their defaults.
 */
object AppUtils {

    fun showSnackbar(view: View, @StringRes messageResId: Int, isError: Boolean, defaults: Int) =
        view.showSnackbarResource(messageResId, isError)

    fun showSnackbarDefault(view: View, message: String, isError: Boolean, defaults: Int) =
        view.showSnackbarMessage(message, isError)

    fun <T : Enum<T>> findEnumByName(type: KClass<T>, name: String?, default: T): T =
        type.findEnumByName(name.orEmpty(), default)

    fun getColorFromAttr(context: Context, @AttrRes attributeRes: Int): Int = context.resolveThemeColor(attributeRes)

    fun themeColor(context: Context, @AttrRes attributeRes: Int): Int = context.resolveThemeColor(attributeRes)

    fun parseCalendar(date: String): Calendar = date.parseUtcToCalendar()

    fun formatDate(date: String): String = date.formatDateWithDefault()

    fun toFileName(name: String): String = name.sanitizeFileName()
}
