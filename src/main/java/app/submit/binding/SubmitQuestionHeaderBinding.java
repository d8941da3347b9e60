/*
 * Base binding of a question's header row: a container with the title, description, points and
 * question-number texts. It also holds the item and totalQuestions variables. Subclasses store and
 * bind those through the abstract setters, and the getters read back the fields.
 */
package app.submit.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.question.ui.NewsAuthorItem;

import com.google.android.material.textview.MaterialTextView;

public abstract class SubmitQuestionHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final MaterialTextView descriptionText;
    public final MaterialTextView pointsText;
    public final MaterialTextView questionNumberText;
    public final MaterialTextView titleText;
    public NewsAuthorItem item;
    public Integer totalQuestions;

    public SubmitQuestionHeaderBinding(Object bindingComponent, View root, ConstraintLayout container, MaterialTextView descriptionText, MaterialTextView pointsText, MaterialTextView questionNumberText, MaterialTextView titleText) {
        // The 0 registers no observable fields, so only the setters lead to a rebind.
        super(bindingComponent, root, 0);
        this.container = container;
        this.descriptionText = descriptionText;
        this.pointsText = pointsText;
        this.questionNumberText = questionNumberText;
        this.titleText = titleText;
    }

    /**
     * Returns whatever a subclass last stored, or null before any set.
     */
    public NewsAuthorItem getItem() {
        return this.item;
    }

    public abstract void setItem(NewsAuthorItem item);

    public Integer getTotalQuestions() {
        return this.totalQuestions;
    }

    public abstract void setTotalQuestions(Integer totalQuestions);
}
