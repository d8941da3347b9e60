package forms2

import android.view.View
import java.util.Calendar

/**
 * A Forms v1 field on screen, as its listeners see it: the [container] whose parent animates when the field
 * expands or collapses, and the [calendar] its date and time pickers start from.
 */
interface FormFieldController {
    val container: View
    val calendar: Calendar
}
