/*
 * Abstract holder for a form footer with a privacy-policy link and a submit button, inflated from
 * footer_element_item through the data binding library.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class SubmitFooterBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultFlags = 0;
    public final AppCompatTextView privacyPolicyLink;
    public final MaterialButton submitButton;


    /**
     * The link comes before the button in the argument list. The 0 passed to super means no
     * observable fields are tracked.
     */
    public SubmitFooterBinding(Object bindingComponent, View view, AppCompatTextView privacyPolicyLink, MaterialButton submitButton) {
        super(bindingComponent, view, 0);
        this.privacyPolicyLink = privacyPolicyLink;
        this.submitButton = submitButton;
    }

    public static SubmitFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.footer_element_item, root, attachToRoot, null);
    }
}
