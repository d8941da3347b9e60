/*
 * Binds the login_layout views to typed fields. bind looks up each of the thirteen required
 * children by id under the given root and builds the binding only when all are found, and both
 * inflate methods inflate the layout and hand its root to bind. Callers then reach the auth-code
 * and forgot-password cards, pager, OTP field, social-login web view and buttons through the
 * fields, and getRoot returns the root ConstraintLayout. A missing view fails at bind time with an
 * exception naming its resource, so renaming or removing an id in the layout breaks this binding.
 */
package app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.branelor.core.ui.customviews.OtpView;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/login_layout, in the manner of the view binding generator. */
public final class LoginLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it was given to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once by the constructor and is non-null, because bind throws
     * before building the binding if any lookup returns null.
     */
    @NonNull
    public final MaterialCardView cvAuthCode;

    @NonNull
    public final MaterialCardView cvForgotPassword;

    @NonNull
    public final MaterialButton btnSubmitCode;

    @NonNull
    public final TextView forgotPasswordLink;

    @NonNull
    public final ViewPager2 loginPager;

    @NonNull
    public final OtpView otpInput;

    @NonNull
    public final FrameLayout progressIndicatorContainer;

    @NonNull
    public final WebView wvSocialLogin;

    @NonNull
    public final MaterialButton btnFacebookLogin;

    @NonNull
    public final MaterialButton btnGoogleLogin;

    @NonNull
    public final MaterialButton btnMicrosoftLogin;

    @NonNull
    public final MaterialButton btnResetPassword;

    @NonNull
    public final TextInputEditText etResetEmail;

    /**
     * Private: bind is the only way to get an instance, so every instance has all its views found.
     */
    private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvAuthCode, @NonNull MaterialCardView cvForgotPassword, @NonNull MaterialButton btnSubmitCode, @NonNull TextView forgotPasswordLink, @NonNull ViewPager2 loginPager, @NonNull OtpView otpInput, @NonNull FrameLayout progressIndicatorContainer, @NonNull WebView wvSocialLogin, @NonNull MaterialButton btnFacebookLogin, @NonNull MaterialButton btnGoogleLogin, @NonNull MaterialButton btnMicrosoftLogin, @NonNull MaterialButton btnResetPassword, @NonNull TextInputEditText etResetEmail) {
        this.rootView = rootView;
        this.cvAuthCode = cvAuthCode;
        this.cvForgotPassword = cvForgotPassword;
        this.btnSubmitCode = btnSubmitCode;
        this.forgotPasswordLink = forgotPasswordLink;
        this.loginPager = loginPager;
        this.otpInput = otpInput;
        this.progressIndicatorContainer = progressIndicatorContainer;
        this.wvSocialLogin = wvSocialLogin;
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnMicrosoftLogin = btnMicrosoftLogin;
        this.btnResetPassword = btnResetPassword;
        this.etResetEmail = etResetEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not applied
        // against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root afterwards, so the returned
        // view is the layout's own root, which bind needs; when attachToParent is true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on the first null, skipping the constructor
        // and falling through to the throw; the order of the lookups decides which id is reported
        // when several are absent.
        missingId: {
            id = R.id.cv_auth_code;
            // findChildViewById searches the descendants of rootView, so the views may sit at any
            // depth below it.
            MaterialCardView cvAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (cvAuthCode == null) {
                break missingId;
            }

            id = R.id.cv_forgot_password;
            MaterialCardView cvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvForgotPassword == null) {
                break missingId;
            }

            id = R.id.btn_submit_code;
            MaterialButton btnSubmitCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitCode == null) {
                break missingId;
            }

            id = R.id.forgot_password_link;
            TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordLink == null) {
                break missingId;
            }

            id = R.id.login_pager;
            ViewPager2 loginPager = ViewBindings.findChildViewById(rootView, id);
            if (loginPager == null) {
                break missingId;
            }

            id = R.id.otp_input;
            OtpView otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }

            id = R.id.progress_indicator_container;
            FrameLayout progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.wv_social_login;
            WebView wvSocialLogin = ViewBindings.findChildViewById(rootView, id);
            if (wvSocialLogin == null) {
                break missingId;
            }

            id = R.id.btn_facebook_login;
            MaterialButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookLogin == null) {
                break missingId;
            }

            id = R.id.btn_google_login;
            MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin == null) {
                break missingId;
            }

            id = R.id.btn_microsoft_login;
            MaterialButton btnMicrosoftLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnMicrosoftLogin == null) {
                break missingId;
            }

            id = R.id.btn_reset_password;
            MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.et_reset_email;
            TextInputEditText etResetEmail = ViewBindings.findChildViewById(rootView, id);
            if (etResetEmail == null) {
                break missingId;
            }

            // All lookups succeeded; the cast throws ClassCastException if the layout's root is
            // not a ConstraintLayout.
            return new LoginLayoutBinding((ConstraintLayout) rootView, cvAuthCode, cvForgotPassword, btnSubmitCode, forgotPasswordLink, loginPager, otpInput, progressIndicatorContainer, wvSocialLogin, btnFacebookLogin, btnGoogleLogin, btnMicrosoftLogin, btnResetPassword, etResetEmail);
        }
        // getResourceName gives the full "package:id/name" form, so a missing otp_input reads
        // "Missing required view with ID: " followed by the app package and ":id/otp_input".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
