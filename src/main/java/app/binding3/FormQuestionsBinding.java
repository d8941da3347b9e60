/*
 * Holds the views of a form screen: a title, description and footer text, a question list with an
 * empty view and a counter, a submit button and a content layout, plus a public attachments
 * question value. inflate builds it from the file upload question layout, and the subclass that
 * finds the views must pass them in constructor order.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.AttachmentsQuestion;

public abstract class FormQuestionsBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * formTitle, descriptionText and footerText are all TextViews, so a wrong argument order
     * compiles yet fills the wrong views.
     */
    public FormQuestionsBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton formSubmitButton
        , android.widget.TextView formTitle
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView questionsCounter
        , android.view.View questionsEmptyView
        , androidx.recyclerview.widget.RecyclerView questionsList
        , android.widget.TextView descriptionText
        , android.widget.TextView footerText
    ) {
        // Zero observed fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.formSubmitButton = formSubmitButton;
        this.formTitle = formTitle;
        this.contentLayout = contentLayout;
        this.questionsCounter = questionsCounter;
        this.questionsEmptyView = questionsEmptyView;
        this.questionsList = questionsList;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    /**
     * Nothing in this class reads it, and assigning it does not schedule a rebind.
     */
    public AttachmentsQuestion formQuestions;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton formSubmitButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView formTitle;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView questionsCounter;
    @androidx.annotation.NonNull
    public final android.view.View questionsEmptyView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView questionsList;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;

    public static FormQuestionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_file_upload, root, attachToRoot, null);
    }
}
