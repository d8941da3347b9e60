/*
 * Gives typed access to the email log-in form: the forgot-password and sign-in buttons and the
 * username and password fields. inflate builds email_login and passes its root to bind. bind
 * checks the four ids in the order declared and creates the binding only when every one is found.
 * Otherwise it throws with the name of the first id it could not find, and getRoot returns the
 * root held as a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/email_login, in the manner of the view binding generator. */
public final class EmailLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnForgotPwd;

    @NonNull
    public final MaterialButton btnSignIn;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUsername;

    private EmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnForgotPwd, @NonNull MaterialButton btnSignIn, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername) {
        this.rootView = rootView;
        this.btnForgotPwd = btnForgotPwd;
        this.btnSignIn = btnSignIn;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards means bind receives email_login's root;
        // attachToParent set to true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the error path knows which view failed.
        int id;
        missingId: {
            id = R.id.btn_forgot_pwd;
            MaterialButton btnForgotPwd = ViewBindings.findChildViewById(rootView, id);
            // For example, with both buttons present but et_password absent, the break leaves id
            // as R.id.et_password, and et_username is never searched.
            if (btnForgotPwd == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }
            // If email_login's root is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new EmailLoginBinding((ConstraintLayout) rootView, btnForgotPwd, btnSignIn, etPassword, etUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the id's full name in "package:id/name" form, which ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
