package app.sytalix.ui

/*
 * The form rows' touch, editor-action and date-pick listeners, standing in for TouchParentInterceptor.java,
 * ClearFocusOnEditorAction.java and DatePickerSelectionListener.java (kept out: they reach
 * valtabex.LongAnswerViewHolder, the holders' private bindings and the MultiCaseLambda class) until those come in.
 */

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** A text answer scrolls inside its own field: the list doesn't take the gesture while it's touched. */
fun TouchParentInterceptor(kind: Int): View.OnTouchListener = View.OnTouchListener { view, _: MotionEvent ->
    view.parent?.requestDisallowInterceptTouchEvent(true)
    false
}

/** The keyboard's done action, or the back key let go, takes the focus off the answer field. */
fun ClearFocusOnEditorAction(holder: BaseQuestionViewHolder, kind: Int): TextView.OnEditorActionListener =
    TextView.OnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
        val done = actionId == 6 || (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
        if (done) view.clearFocus()
        done
    }

/** Hands the date a date picker confirms to [listener]. */
fun DatePickerSelectionListener(index: Int, listener: (Any?) -> Unit): MaterialPickerOnPositiveButtonClickListener<Long> =
    MaterialPickerOnPositiveButtonClickListener { selection -> listener(selection) }
