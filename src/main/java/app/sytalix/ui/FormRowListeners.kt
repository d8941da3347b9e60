package app.sytalix.ui

/*
 * The date-pick listener, standing in for DatePickerSelectionListener.java (kept out: it takes the MultiCaseLambda
 * class, itself kept out) until it comes in.
 */

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands the date a date picker confirms to [listener]. */
fun DatePickerSelectionListener(index: Int, listener: (Any?) -> Unit): MaterialPickerOnPositiveButtonClickListener<Long> =
    MaterialPickerOnPositiveButtonClickListener { selection -> listener(selection) }
