package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class SubmitFooterBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultFlags = 0;
    public final AppCompatTextView privacyPolicyLink;
    public final MaterialButton submitButton;


    public SubmitFooterBinding(Object bindingComponent, View view, AppCompatTextView privacyPolicyLink, MaterialButton submitButton) {
        super(bindingComponent, view, 0);
        this.privacyPolicyLink = privacyPolicyLink;
        this.submitButton = submitButton;
    }

}
