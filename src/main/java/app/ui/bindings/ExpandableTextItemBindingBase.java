/*
 * Declares the data binding for a news list item: it holds the date text view, the expandable
 * description view and the bound NewsItemModel, and inflates the notifications_list_item layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.ExpandableTextView;

import app.notifications.model.NewsItemModel;

public abstract class ExpandableTextItemBindingBase extends ViewDataBinding
{
    public static final int bindingVersion = 0;
    public final TextView dateText;
    public final ExpandableTextView descriptionView;
    public NewsItemModel item;

    public ExpandableTextItemBindingBase(final Object o, final View view, final TextView dateText, final ExpandableTextView descriptionView) {
        // Passes zero observed local fields, so subclasses get no onFieldChange callbacks.
        super(o, view, 0);
        this.dateText = dateText;
        this.descriptionView = descriptionView;
    }

    public static ExpandableTextItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed to inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.notifications_list_item, root, attachToRoot, null);
    }
}
