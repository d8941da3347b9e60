/*
 * Holds the six action TextViews of an attachment's options sheet. The public constructor has
 * mapBindings walk the inflated tree and put each view whose id is listed in sViewsWithIds into
 * the slot given there. The private constructor then casts slots 1 to 6 into the fields. The dirty
 * flag only records whether a rebind is pending, because executeBindings sets no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

/**
 * The binding of attachment_options_bottom_sheet_dialog (an attachment's actions: details, report, report disabled,
 * remove report, download, preview), in the data-binding compiler's shape; it binds no variables. The chat module's
 * mapper isn't in the build, so {@link #inflate} makes it.
 */
public class AttachmentOptionsBottomSheetDialogBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the bindings array; the indices 1 to 6 must stay below the
     * size of 7 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.details_text, 1);
        sViewsWithIds.put(R.id.btn_report_attachment, 2);
        sViewsWithIds.put(R.id.btn_report_attachment_disabled, 3);
        sViewsWithIds.put(R.id.btn_remove_flag, 4);
        sViewsWithIds.put(R.id.download_button, 5);
        sViewsWithIds.put(R.id.preview_button, 6);
    }

    public final TextView detailsText;
    public final TextView btnReportAttachment;
    public final TextView btnReportAttachmentDisabled;
    public final TextView btnRemoveFlag;
    public final TextView downloadButton;
    public final TextView previewButton;

    private long mDirtyFlags = -1L;

    public AttachmentOptionsBottomSheetDialogBinding(View root) {
        // The 7 must be larger than the highest slot index (6). A listed id that the tree lacks
        // leaves its slot null, so the matching field is null.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private AttachmentOptionsBottomSheetDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.detailsText = (TextView) bindings[1];
        this.btnReportAttachment = (TextView) bindings[2];
        this.btnReportAttachmentDisabled = (TextView) bindings[3];
        this.btnRemoveFlag = (TextView) bindings[4];
        this.downloadButton = (TextView) bindings[5];
        this.previewButton = (TextView) bindings[6];
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return this
        // object later.
        root.setTag(R.id.dataBinding, this);
        // Setting the flag to 1 makes hasPendingBindings report true until executeBindings runs.
        invalidateAll();
    }

    /**
     * The caller supplies layoutId, so it must name a layout that holds the six ids. The view is
     * inflated detached and added by hand, so the binding always wraps the layout's own root.
     */
    public static AttachmentOptionsBottomSheetDialogBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AttachmentOptionsBottomSheetDialogBinding(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the flag: no variables are bound, so a rebind changes nothing on
        // screen.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
