/*
 * Binds a signature question: the answer text fills the signature input, the label goes to the
 * header, and the show-error flag and error text go to the status line. Views come from a
 * fourteen-slot lookup, slots 5 to 13 by id and 0 to 4 by tag. Item values are copied on passes
 * with flag 0x1 or 0x4, and the text watcher is attached only on passes with 0x4, the flag
 * invalidateAll sets.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.ActionHandler;
import adapters.TextBindingAdapter;
import com.branelor.ruralvista.R;

public final class SignatureQuestionBindingImpl extends SignatureQuestionBinding {

    /**
     * Slots 6, 8, 11 and 13 stay only in the bindings array; the header field is filled from tag
     * slot 3, not from slot 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.required_field_label, 5);
        viewIdMap.put(R.id.sectionIndicatorView, 6);
        viewIdMap.put(R.id.questionsCounter, 7);
        viewIdMap.put(R.id.tv_signature_header, 8);
        viewIdMap.put(R.id.add_signature_button, 9);
        viewIdMap.put(R.id.default_text_input_layout, 10);
        viewIdMap.put(R.id.e_signature_barrier, 11);
        viewIdMap.put(R.id.declarationAgreementTv, 12);
        viewIdMap.put(R.id.divider2, 13);
    }
    /**
     * One handler per binding, reused as the input's text watcher whenever executeBindings sees
     * flag 0x4.
     */
    public final ActionHandler mCallback15 = new ActionHandler(19, this);

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public SignatureQuestionBindingImpl(View root) {
        // Fourteen slots, indexes 0 to 13.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIdMap));
    }
    private SignatureQuestionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Along with the untracked layout at slot 0, the four tag-found views have their binding
        // tags cleared.
        this.signatureHeader.setTag(null);
        this.signatureInput.setTag(null);
        this.signatureLayout.setTag(null);
        this.signatureStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the pass marks bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; a null signature leaves null texts and a false show-error flag.
        app.form.TextItem signature = this.signature;
        java.lang.String signatureErrorText = null;
        java.lang.String signatureLabel = null;
        boolean signatureShowError = false;
        java.lang.String signatureAnswerText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (signature != null) {
                    // read signature.errorText
                    signatureErrorText = signature.errorText;
                    // read signature.label
                    signatureLabel = signature.label;
                    // read signature.showError
                    signatureShowError = signature.showError;
                    // read signature.answerText
                    signatureAnswerText = signature.answerText;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // On the pass that attaches the watcher, this text is written before the attach call
            // below.
            TextBindingAdapter.setText(this.signatureInput, signatureAnswerText);
            TextBindingAdapter.setText(this.signatureHeader, signatureLabel);
            TextBindingAdapter.showText(this.signatureStatus, signatureShowError, signatureErrorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only passes with 0x4 reach this call, so passes with just 0x1 refresh the texts
            // without attaching again.
            TextBindingAdapter.setTextWatcher(this.signatureInput, mCallback15);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
