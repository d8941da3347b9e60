/*
 * Abstract binding base for a screen with an email entry section and a one-time code section. It
 * keeps final references to eleven views, including the answer text field, the OtpView, the action
 * buttons and the layouts that hold each section. Locating the views and all update logic belong
 * to a subclass such as EmailValidationBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.OtpView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class OtpVerificationBindingBase extends ViewDataBinding {
    public final TextInputEditText answerInput;
    public final AppCompatImageButton backButton;
    public final Button resendButton;
    public final ConstraintLayout authCodeLayout;
    public final MaterialButton cancelButton;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final ConstraintLayout emailValidationLayout;
    public final OtpView otpView;
    public final MaterialButton submitButton;
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are positional, and the subclass must pass its bindings slots in this exact order.
     * Several parameters share a type (four ConstraintLayout, two MaterialButton), so a swap still
     * compiles but wires the wrong view.
     */
    public OtpVerificationBindingBase(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, Button button, MaterialButton materialButton, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextInputEditText textInputEditText, ImageView imageView, OtpView otpView, MaterialButton materialButton2, ConstraintLayout constraintLayout4) {
        // 0 observable local fields, which is why EmailValidationBinding's onFieldChange has
        // nothing to handle.
        super(obj, view, 0);
        this.authCodeLayout = constraintLayout;
        this.backButton = appCompatImageButton;
        this.resendButton = button;
        this.cancelButton = materialButton;
        this.rootLayout = constraintLayout2;
        this.emailValidationLayout = constraintLayout3;
        this.answerInput = textInputEditText;
        this.iconImage = imageView;
        this.otpView = otpView;
        this.submitButton = materialButton2;
        this.contentLayout = constraintLayout4;
    }
}
