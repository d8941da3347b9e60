package app.attachments.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public abstract class GoogleDriveLinkBinding extends r_2 {

    public static final int NO_ID = 0;
    public final MaterialButton addLinkButton;
    public final RequiredFieldTextInputEditText linkInput;

    public GoogleDriveLinkBinding(Object bindingComponent, View root, MaterialButton addLinkButton, RequiredFieldTextInputEditText linkInput) {
        super(0, root, bindingComponent);
        this.addLinkButton = addLinkButton;
        this.linkInput = linkInput;
    }
}
