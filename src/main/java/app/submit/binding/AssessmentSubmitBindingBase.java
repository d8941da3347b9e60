/*
 * Base binding of the assessment submit bar. It holds the resume and submit buttons, the progress
 * indicator, the status and answered-count texts, and the answered and question counts a subclass
 * binds from. Only the question count has a setter that a subclass must supply.
 */
package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssessmentSubmitBindingBase extends ViewDataBinding {
    public final MaterialButton resumeButton;
    public final MaterialButton submitButton;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialTextView statusText;
    public final MaterialTextView answeredCountText;
    public Integer answeredCount;
    public Integer questionCount;

    public AssessmentSubmitBindingBase(Object bindingComponent, View root, MaterialButton resumeButton, MaterialButton submitButton, LinearProgressIndicator progressIndicator, MaterialTextView statusText, MaterialTextView answeredCountText) {
        // The 0 registers no observable fields, so nothing here triggers a rebind by itself.
        super(bindingComponent, root, 0);
        this.resumeButton = resumeButton;
        this.submitButton = submitButton;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
        this.answeredCountText = answeredCountText;
    }

    /**
     * answeredCount has no setter here; writing the public field directly requests no rebind.
     */
    public abstract void setQuestionCount(Integer questionCount);
}
