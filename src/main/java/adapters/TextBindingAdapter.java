package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The app's text binding adapters: what the generated bindings call to put a value into a TextView. Text and
 * length go through the data binding library's {@link TextViewBindingAdapter}.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    // Sets the text only when it changed, so a cursor or a selection is not reset by an equal value.
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    // A bound value that is not text (a number, a date) shows as its string form.
    public static void bindText(TextView view, Object value) {
        setText(view, value == null ? null : value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
    }

    // A maximum length replaces any length filter the view had; other filters stay.
    public static void setMaxLength(TextView view, int value) {
        TextViewBindingAdapter.setMaxLength(view, value);
    }

    // Two-way text: each edit of the view reports back through the binding's listener.
    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    // A helper, hint or error line: shows the text while its flag is set (an error to show, a required field),
    // and takes no room otherwise.
    public static void showText(TextView view, boolean shown, CharSequence text) {
        setText(view, text);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
