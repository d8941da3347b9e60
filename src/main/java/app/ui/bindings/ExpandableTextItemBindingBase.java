package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.ExpandableTextView;

import news.NewsItemModel;

public abstract class ExpandableTextItemBindingBase extends r_2
{
    public static final int bindingVersion = 0;
    public final TextView dateText;
    public final ExpandableTextView descriptionView;
    public NewsItemModel item;

    public ExpandableTextItemBindingBase(final Object o, final View view, final TextView dateText, final ExpandableTextView descriptionView) {
        super(0, view, o);
        this.dateText = dateText;
        this.descriptionView = descriptionView;
    }
}
