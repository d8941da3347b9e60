/*
 * Binds an email-and-code verification screen. It locates nineteen views by tag or id and hands
 * them to the OtpVerificationBindingBase constructor. On each rebind it sets the submit button's
 * enabled state to whether the answer field's text matches the platform's EMAIL_ADDRESS pattern.
 * invalidateAll marks the binding dirty and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, attaches the ActionHandler as the field's text watcher when bit
 * 4 is set, and re-runs the email check.
 */
package app.binding3;

import android.text.Editable;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.OtpView;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;

import adapters.TextBindingAdapter;
import app.di.ActionHandler;

public final class EmailValidationBinding extends OtpVerificationBindingBase {
    /**
     * Maps layout view ids to slots 2 to 18 of the bindings array. Slots 0 and 1 (the root and the
     * submit button) are not listed, so those views are found by their tags instead, which is why
     * the constructor clears both tags afterwards.
     */
    public static final SparseIntArray viewIndexMap;
    public final ActionHandler changeCallback;
    /**
     * Bit field of pending work: bit 4 means the watcher still has to be attached, and either bit
     * 2 or bit 4 means the email check must run. The initial -1 has every bit set, so a new
     * instance reports pending bindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.back_button, 3);
        viewIndexMap.put(com.facebook.stetho.R.id.title, 4);
        viewIndexMap.put(R.id.cv_assignment_details, 5);
        viewIndexMap.put(R.id.email_validation_cl, 6);
        viewIndexMap.put(R.id.email_validation_description, 7);
        viewIndexMap.put(R.id.email_address_title, 8);
        viewIndexMap.put(R.id.til_answer, 9);
        viewIndexMap.put(R.id.et_answer, 10);
        viewIndexMap.put(R.id.auth_code_cl, 11);
        viewIndexMap.put(com.facebook.stetho.R.id.icon_group, 12);
        viewIndexMap.put(R.id.imageView2, 13);
        viewIndexMap.put(R.id.textView2, 14);
        viewIndexMap.put(R.id.otpView, 15);
        viewIndexMap.put(R.id.tv_receive_email, 16);
        viewIndexMap.put(R.id.btn_resend_code, 17);
        viewIndexMap.put(R.id.cancel_button, 18);
    }

    public EmailValidationBinding(View view) {
        // 19 is the size of the bindings array, one more than the highest slot index (18) used in
        // viewIndexMap.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, viewIndexMap));
    }

    private EmailValidationBinding(View view, Object[] bindings) {
        super((Object) null, view, (ConstraintLayout) bindings[11], (AppCompatImageButton) bindings[3], (Button) bindings[17], (MaterialButton) bindings[18], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (TextInputEditText) bindings[10], (ImageView) bindings[13], (OtpView) bindings[15], (MaterialButton) bindings[1], (ConstraintLayout) bindings[2]);
        ConstraintLayout authCodeLayout = (ConstraintLayout) bindings[11];
        AppCompatImageButton backButton = (AppCompatImageButton) bindings[3];
        Button resendButton = (Button) bindings[17];
        MaterialButton cancelButton = (MaterialButton) bindings[18];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        MaterialCardView detailsCard = (MaterialCardView) bindings[5];
        TextView emailAddressTitle = (TextView) bindings[8];
        ConstraintLayout emailValidationLayout = (ConstraintLayout) bindings[6];
        TextView validationDescription = (TextView) bindings[7];
        TextInputEditText answerInput = (TextInputEditText) bindings[10];
        LinearLayoutCompat iconGroup = (LinearLayoutCompat) bindings[12];
        ImageView iconImage = (ImageView) bindings[13];
        OtpView otpView = (OtpView) bindings[15];
        MaterialButton submitButton = (MaterialButton) bindings[1];
        TextView codeText = (TextView) bindings[14];
        TextInputLayout answerLayout = (TextInputLayout) bindings[9];
        AppCompatTextView title = (AppCompatTextView) bindings[4];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
        TextView receiveEmailText = (TextView) bindings[16];
        // Created once per binding and kept in a final field, so every watcher attachment in
        // executeBindings passes this same handler instance, which holds a reference back to this
        // binding.
        this.changeCallback = new ActionHandler(15, this);
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        // Stores this binding on its root view under the dataBinding id, the key the binding
        // library uses to find an existing binding from a view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 4 and requests a rebind, so the first executeBindings both attaches
        // the watcher and sets the button state.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean matches;
        // Snapshot and clear the flags under the same lock that invalidateAll uses, so a request
        // arriving during this pass survives for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked case: after invalidateAll, flags is 4 and 4 & 6 = 4, so the current text is
        // matched. With flags 0, matches stays false, and the button is left untouched further
        // down because the same test fails there.
        if ((flags & 6) != 0) {
            Editable text = this.answerInput.getText();
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(text);
            matches = matcher != null ? matcher.matches() : false;
        } else {
            matches = false;
        }
        // Only bit 4 attaches the watcher, so a pass with flags 2 re-checks the text without
        // adding a second watcher to the field.
        if ((flags & 4) != 0) {
            TextBindingAdapter.setTextWatcher(this.answerInput, this.changeCallback);
        }
        if ((flags & 6) != 0) {
            // An empty or partial address leaves the button disabled; for example "abc" has no @
            // and domain, so it fails EMAIL_ADDRESS.
            this.submitButton.setEnabled(matches);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, so a pending 2 is replaced by 4. The email
            // check still runs because 4 lies inside the mask 6.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The base passes 0 observable local fields to ViewDataBinding, so this binding never has
        // a field change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; returning false tells the caller that the variable id is unknown
        // to this layout.
        return false;
    }

    // Public so the text-change listener (ActionHandler) can schedule a rebind after it sets a field
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
