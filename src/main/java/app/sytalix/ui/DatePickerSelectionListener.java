/*
 * Passes the date picker's confirmed selection on to a Kotlin callback.
 */
package app.sytalix.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int index;
    public final kotlin.jvm.functions.Function1 listener;

    public DatePickerSelectionListener(int index, kotlin.jvm.functions.Function1 listener) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // The selection is forwarded uncast, so listener must accept whatever type the picker
        // reports.
        listener.invoke(selection);
    }
}
