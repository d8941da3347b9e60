package app.sytalix.ui;

import app.classwork.list.MultiCaseLambda;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int index;
    public final rr.l_2 listener;

    public DatePickerSelectionListener(int index, MultiCaseLambda listener) {
        this.index = index;
        this.listener = listener;
    }
}
