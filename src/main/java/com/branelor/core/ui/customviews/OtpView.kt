/*
 * Builds a row of numeric EditText fields for entering a one-time code, sized and styled from XML
 * attributes. The init block reads the attributes, setUpOtp creates the fields and separators and
 * wires their click, key and text listeners, and resetInputs then clears the fields and enables
 * only the first. The text listeners push extra characters into the neighbouring field and move
 * focus forward through moveFocus, which also re-enables the target field; Delete moves focus
 * back. When the last field gets one character, the callback from setDoneFunction runs, and
 * getOtpText and getText join the field texts.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.branelor.ruralvista.R
import app.ui.dpToPx
import app.ui.StyleableAttrs
import views.DividerMode

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var itemWidth: Int = dpToPx(40)
    private var itemHeight: Int = dpToPx(56)
    /**
     * Number of fields, read once from attribute index 3 with a default of 6 before setUpOtp runs;
     * assigning it later would not add or remove fields.
     */
    var length: Int = 6
        private set
    private var dividerWidth: Int = dpToPx(8)
    /**
     * SINGLE puts one separator in the middle of the row; ALL puts one between every pair of
     * fields.
     */
    private var dividerMode: views.DividerMode = views.DividerMode.SINGLE
    private var separatorWidth: Int = dpToPx(9)
    private var separatorHeight: Int = dpToPx(1)
    private var separatorColor = ContextCompat.getColor(context, R.color.grey30)
    private var textAppearance = R.style.TextAppearance_Branelor_H2
    private var backgroundResId = R.drawable.edit_text_background
    /**
     * Fields in display order; each listener finds its neighbours by position in this list.
     */
    val editTexts: ArrayList<EditText> = arrayListOf()
    private val extraViews = arrayListOf<View>()
    private var doneFunction: ((EditText) -> Unit)? = null
    private var onTextChangedListener: ((EditText?) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Without attrs the defaults above are used unchanged.
        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.OtpView,
                DEFAULT_VALUE, defStyleAttr
            ).apply {
                // Indices into the OtpView styleable array.
                try {
                    itemWidth = (getDimension(
                        4,
                        itemWidth.toFloat()
                    )).toInt()

                    itemHeight = (getDimension(
                        2,
                        itemHeight.toFloat()
                    )).toInt()

                    length = getInt(3, 6)
                    dividerWidth = getDimension(9, dividerWidth.toFloat()).toInt()
                    dividerMode =
                        views.DividerMode.values()[getInt(
                            5,
                            0
                        )]
                    backgroundResId =
                        getResourceId(
                            0,
                            R.drawable.edit_text_background
                        )

                    separatorWidth =
                        getDimension(8, separatorWidth.toFloat()).toInt()
                    separatorHeight =
                        getDimension(7, separatorHeight.toFloat()).toInt()
                    separatorColor =
                        getColor(6, ContextCompat.getColor(context, R.color.grey30))

                    textAppearance =
                        getResourceId(
                            1,
                            R.style.TextAppearance_Branelor_H2
                        )

                } finally {
                    // All values are copied into fields first, so the TypedArray can be recycled
                    // before setUpOtp reads them.
                    recycle()
                }
                setUpOtp(attrs)
            }
        } ?: setUpOtp(attrs)
        // Runs after setUpOtp because it needs the fields to exist: it clears them and disables
        // all but the first.
        resetInputs()
    }

    private fun setUpOtp(attrs: AttributeSet?) {
        // A transparent divider of dividerWidth is shown between every child, so it spaces
        // separators as well as fields.
        dividerDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(dividerWidth, dpToPx(1))
            setColor(Color.TRANSPARENT)
        }
        showDividers = SHOW_DIVIDER_MIDDLE
        repeat(length) {
            editTexts.add(
                EditText(context, attrs).apply {
                    id = View.generateViewId()
                    height = itemHeight
                    width = itemWidth
                    maxLines = 1
                    gravity = Gravity.CENTER
                    setTextAppearance(textAppearance)
                    background = ContextCompat.getDrawable(context, backgroundResId)
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Tapping a field sends focus to the first empty field instead, so digits are
                    // entered in order; tapping that empty field itself does nothing.
                    setOnClickListener { view ->
                        editTexts.firstOrNull { editText -> editText.text.isNullOrEmpty() }
                            ?.let { empty -> if (empty != view) moveFocus(view as EditText, empty) }
                    }
                    setOnFocusChangeListener { view, hasFocus ->
                        if (hasFocus && view is EditText) {
                            // The cursor goes to the end so a newly typed digit makes the text two
                            // characters long, which the text listener then handles.
                            view.setSelection(view.length())
                        }
                    }
                }
            )
        }
        editTexts.forEachIndexed { index, editText ->
            addView(editText)
            // With length 6, index 2 gets the separator, giving three fields, a separator, then
            // three fields; with length 1 the target index is -1, so none is added.
            if (dividerMode == views.DividerMode.SINGLE &&
                index == (length / 2) - 1) {
                addSeparator()
            } else if (dividerMode == views.DividerMode.ALL &&
                index < editTexts.size - 1) {
                addSeparator()
            }
            // Neighbours are null at the ends of the row.
            val preEditText = editTexts.getOrNull(index - 1)
            val nextEditText = editTexts.getOrNull(index + 1)
            editText.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_DEL
                ) {
                    // Delete on an empty field clears the previous field and moves focus back to
                    // it; on a filled field it only clears that field. Both cases consume the
                    // event.
                    if (editText.text.isNullOrEmpty()) {
                        preEditText?.text?.clear()
                        preEditText?.let { moveFocus(editText, it) }
                        true
                    } else {
                        editText.text?.clear()
                        true
                    }
                } else {
                    false
                }
            }
            editText.addTextChangedListener { text ->
                if (text.isNullOrEmpty()) return@addTextChangedListener
                when {
                    text.length > 1 -> {
                        val input = text.toString()
                        editText.text?.clear()
                        // Only an input of exactly twice length is split: with length 6 and 12
                        // characters, the first six go to the previous field and the last six to
                        // the next, and each append fires that field's own listener. The second
                        // append is skipped when there is no previous field.
                        if (input.length > length && input.length == length * 2) {
                            val firstText = input.take(length)
                            val secondStr = input.substring(length, input.length)
                            preEditText?.text?.append(firstText)?.let {
                                nextEditText?.text?.append(secondStr)
                            }
                            return@addTextChangedListener
                        }
                        // Otherwise the field is emptied and only the last character moves on:
                        // "45" leaves this field empty and appends "5" to the next one. In the
                        // last field the input is dropped.
                        val lastText = input.takeLast(1)
                        nextEditText?.text?.append(lastText)
                    }
                    else -> {
                        // A single character moves focus only when the next field is still
                        // disabled, that is, not yet reached; if the next field is already
                        // enabled, focus stays here.
                        if (nextEditText != null && !nextEditText.isEnabled) {
                            moveFocus(editText, nextEditText)
                        } else if (nextEditText == null &&
                            text.length == 1
                        ) {
                            // In the last field, one character completes the code.
                            editText.clearFocus()
                            doneFunction?.invoke(editText)
                        }
                    }
                }
                // Runs after every non-empty change, after any appends to neighbours.
                onTextChangedListener?.invoke(editText)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Enabling comes first because a disabled view cannot take focus.
         */
        fun moveFocus(currentEditText: EditText, nextEditText: EditText) {
            nextEditText.isEnabled = true
            nextEditText.setSelection(nextEditText.length())
            nextEditText.requestFocus()
            currentEditText.clearFocus()
        }
    }

    private fun addSeparator() {
        // addView here is the OtpView's own, since ImageView is not a ViewGroup, and gravity
        // likewise sets the OtpView's gravity; the separator therefore lands right after the field
        // just added.
        ImageView(context).apply {
            gravity = Gravity.CENTER
            setImageDrawable(
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(separatorColor)
                    setSize(separatorWidth, separatorHeight)
                }
            )
            addView(this)
        }
    }

    /**
     * When focus is true, the first field requests focus. The method also clears an error state:
     * backgrounds are restored and hasError is reset.
     */
    fun resetInputs(focus: Boolean = false) {
        editTexts.forEach {
            it.text.clear()
            it.background = ContextCompat.getDrawable(context, backgroundResId)
        }
        editTexts.forEachIndexed { index, editText ->
            if (index == 0) {
                editText.isEnabled = true
                if (focus) {
                    editText.requestFocus()
                }
            } else {
                editText.isEnabled = false
            }
        }
        // Tapping the row outside a field moves focus from the first filled field to the first
        // empty one; nothing happens when all fields are empty or all are filled.
        setOnClickListener {
            editTexts.firstOrNull {
                it.text.isNullOrEmpty()
            }?.let { current ->
                editTexts.firstOrNull { ed -> !ed.text.isNullOrEmpty() }
                    ?.let { filled -> moveFocus(filled, current) }
            }
        }
        hasError = false
    }

    fun setDoneFunction(callback: ((EditText) -> Unit)? = null) {
        this.doneFunction = callback
    }

    fun setOnTextChanged(callback: ((EditText?) -> Unit)? = null) {
        this.onTextChangedListener = callback
    }

    /**
     * Returns null only when there are no fields; otherwise the joined digits, with empty fields
     * adding nothing.
     */
    fun getOtpText() = editTexts.takeIf { it.isNotEmpty() }?.joinToString(
        separator = "",
        prefix = "",
        postfix = ""
    ) { item ->
        item.text.toString().ifEmpty { "" }
    }

    /**
     * Same join, but with no fields it returns an empty string instead of null.
     */
    fun getText() = editTexts.joinToString(prefix = "", postfix = "", separator = "") {
        it.text
    }

    /**
     * Set by setError and cleared by resetInputs; assigning it directly leaves the field
     * backgrounds unchanged.
     */
    var hasError: Boolean = false

    fun setError() {
        // hasError becomes true only when at least one field exists.
        editTexts.forEach {
            it.background = ContextCompat.getDrawable(it.context, R.drawable.edit_text_background_error)
            hasError = true
        }
    }
}
