package app.submit.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.google.android.material.button.MaterialButton;

public abstract class SubmitButtonsBinding extends r_2 {
    public static final int rootIndex = 0;
    public final MaterialButton resumeButton;
    public final MaterialButton saveButton;

    public SubmitButtonsBinding(Object bindingComponent, View root, MaterialButton resumeButton, MaterialButton saveButton) {
        super(0, root, bindingComponent);
        this.resumeButton = resumeButton;
        this.saveButton = saveButton;
    }
}
