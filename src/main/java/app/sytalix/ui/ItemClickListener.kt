/*
 * Forwards a view click to the adapter's itemClick with the bound AnswerOption; both viewType
 * branches make that same call.
 */
package app.sytalix.ui

import android.view.View
import app.form.AnswerOption

class ItemClickListener(
    val adapter : FormV2DetailsAdapter,
    val item: AnswerOption,
    val viewType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(viewType) {
            0 -> adapter.itemClick.invoke(item)
            else -> adapter.itemClick.invoke(item)
        }
    }
}
