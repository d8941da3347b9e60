package app.attachments.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class GoogleDriveLinkBindingImpl extends GoogleDriveLinkBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.tv_title, 1);
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.google_drive_link_subtitle, 2);
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.til_google_drive_link_text, 3);
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.tie_google_drive_link, 4);
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.b_add_link, 5);
    }

    public GoogleDriveLinkBindingImpl(View view) {
        Object[] os = r_2.s(view, 6, null, viewsWithIds);
        MaterialButton addLinkButton = (MaterialButton) os[5];
        MaterialTextView googleDriveLinkSubtitle = (MaterialTextView) os[2];
        RequiredFieldTextInputEditText tieGoogleDriveLink = (RequiredFieldTextInputEditText) os[4];
        TextInputLayout tilGoogleDriveLinkText = (TextInputLayout) os[3];
        MaterialTextView titleView = (MaterialTextView) os[1];

        super(null, view, addLinkButton, tieGoogleDriveLink);
        ((ConstraintLayout) os[0]).setTag(null);

        view.setTag(com.branelor.ruralvista.R.ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        F();
    }
}
