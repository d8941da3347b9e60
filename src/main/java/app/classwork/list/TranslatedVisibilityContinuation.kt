/*
 * Shows ivTranslatedByGoogle when isTranslated is true and sets it GONE otherwise. Returning Unit
 * at once means this continuation-style call completes without suspending.
 */
package app.classwork.list

import android.view.View
import com.branelor.classwork.ui.ClassworkListFragment
import kotlin.coroutines.Continuation

class TranslatedVisibilityContinuation(
    val fragment: ClassworkListFragment
) : (Boolean, Continuation<Unit>) -> Any? {
    override fun invoke(isTranslated: Boolean, continuation: Continuation<Unit>): Any? {
        fragment.binding.ivTranslatedByGoogle.visibility =
            if (isTranslated) View.VISIBLE else View.GONE
        return Unit
    }
}
