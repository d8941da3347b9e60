package bindingadapter;

import android.widget.TextView;

/**
 * The text binding adapter the news bindings call: it sets a TextView's text, and leaves the view
 * alone when the text it shows already has the same content (so a rebind keeps selection and layout).
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        if (text == null ? current.length() == 0 : text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}
