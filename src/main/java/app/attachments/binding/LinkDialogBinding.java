/*
 * Abstract binding for the link dialog layout. It exposes the add-link button and the
 * required-field input, and observes nothing, so it reserves zero listener slots.
 */
package app.attachments.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public abstract class LinkDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final MaterialButton addLinkButton;
    public final RequiredFieldTextInputEditText linkInput;

    public LinkDialogBinding(Object bindingComponent, View root, MaterialButton addLinkButton, RequiredFieldTextInputEditText linkInput) {
        // Zero listener slots, since nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        this.addLinkButton = addLinkButton;
        this.linkInput = linkInput;
    }
}
