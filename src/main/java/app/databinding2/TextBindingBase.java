/*
 * Holds five text views for a message action row and observes no local fields. FlagMessageBinding
 * fills them in constructor-parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView detailsText;

    public final TextView reportButton;

    public final TextView reportDisabledButton;

    public final TextView titleText;

    public final TextView translateButton;
    /**
     * Parameters map to title, report, disabled report, translate and details in that order, which
     * differs from the field declaration order.
     */
    public TextBindingBase(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.titleText = textView;
        this.reportButton = textView2;
        this.reportDisabledButton = textView3;
        this.translateButton = textView4;
        this.detailsText = textView5;
    }
}
