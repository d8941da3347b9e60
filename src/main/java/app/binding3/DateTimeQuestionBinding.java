/*
 * Holds the seven views of a question row with a header, a response line and a text input with its
 * layout, plus a public numeric item for a subclass to read. The constructor takes the root first
 * and the binding component last, then passes them to the superclass in its usual order. inflate
 * builds the row from the email question layout.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.NumericItem;

public abstract class DateTimeQuestionBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Header and response are both TextViews, so swapping those two arguments still compiles but
     * writes each text into the other view.
     */
    public DateTimeQuestionBinding(View _root
        , android.view.View requiredFieldLabel
        , android.widget.TextView headerText
        , android.widget.TextView responseText
        , androidx.appcompat.widget.AppCompatTextView questionsCounter
        , androidx.constraintlayout.widget.ConstraintLayout questionLayout
        , com.google.android.material.textfield.TextInputEditText inputText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.questionLayout = questionLayout;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.headerText = headerText;
        this.responseText = responseText;
    }
    /**
     * The item a subclass binds from; assigning it schedules no rebind.
     */
    public NumericItem item;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout questionLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView questionsCounter;
    @androidx.annotation.NonNull
    public final android.view.View requiredFieldLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull
    public final android.widget.TextView responseText;

    public static DateTimeQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_email_item, root, attachToRoot, null);
    }
}
