/*
 * Abstract holder for a section row with an expandable description view, a title view and a
 * TextQuestion item, inflated from form_section_element_item through the data binding library.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.branelor.core.ui.customviews.ExpandableTextView;

import app.form.TextQuestion;

public abstract class ExpandableTextBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final ExpandableTextView descriptionView;
    public final TextView titleText;
    public TextQuestion item;


    /**
     * Views are taken positionally, description view first. The 0 given to super means no
     * observable fields are tracked.
     */
    public ExpandableTextBinding(Object bindingComponent, View view, ExpandableTextView descriptionView, TextView titleText) {
        super(bindingComponent, view, 0);
        this.descriptionView = descriptionView;
        this.titleText = titleText;
    }

    public static ExpandableTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_section_element_item, root, attachToRoot, null);
    }
}
