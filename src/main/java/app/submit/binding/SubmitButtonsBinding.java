/*
 * Holds typed references to the resume and save buttons of the submit screen's button layout;
 * there are no data variables to bind.
 */
package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SubmitButtonsBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final MaterialButton resumeButton;
    public final MaterialButton saveButton;

    public SubmitButtonsBinding(Object bindingComponent, View root, MaterialButton resumeButton, MaterialButton saveButton) {
        // Zero observed local fields, so this binding watches nothing for changes.
        super(bindingComponent, root, 0);
        this.resumeButton = resumeButton;
        this.saveButton = saveButton;
    }
}
