/*
 * Holds the views of a signature question: an add signature button, the signature input with its
 * layout, a header, a status line, a declaration text, a counter, a required field label and a
 * signature layout, plus a public text item named signature. A subclass finds the views and passes
 * them in constructor order, and inflate builds the row from the e-signature question layout.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.TextItem;

public abstract class SignatureQuestionBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Declaration, header and status are all TextViews, so the argument order must match the slots
     * or text lands in the wrong view.
     */
    public SignatureQuestionBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton addSignatureButton
        , androidx.constraintlayout.widget.ConstraintLayout signatureLayout
        , android.widget.TextView declarationAgreementTv
        , com.google.android.material.textfield.TextInputLayout defaultTextInputLayout
        , com.google.android.material.textfield.TextInputEditText signatureInput
        , androidx.appcompat.widget.AppCompatTextView questionsCounter
        , android.view.View requiredFieldLabel
        , android.widget.TextView signatureHeader
        , android.widget.TextView signatureStatus
    ) {
        // Zero local fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.addSignatureButton = addSignatureButton;
        this.signatureLayout = signatureLayout;
        this.declarationAgreementTv = declarationAgreementTv;
        this.defaultTextInputLayout = defaultTextInputLayout;
        this.signatureInput = signatureInput;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.signatureHeader = signatureHeader;
        this.signatureStatus = signatureStatus;
    }
    /**
     * The question a subclass reads its label, answer and error from; assigning it schedules no
     * rebind.
     */
    public TextItem signature;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton addSignatureButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout signatureLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView declarationAgreementTv;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout defaultTextInputLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText signatureInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView questionsCounter;
    @androidx.annotation.NonNull
    public final android.view.View requiredFieldLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView signatureHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView signatureStatus;

    /**
     * Passes no binding component; with attachToRoot false the caller adds the row to its parent.
     */
    public static SignatureQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_esignature_item, root, attachToRoot, null);
    }
}
