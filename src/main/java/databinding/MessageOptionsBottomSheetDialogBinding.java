/*
 * Holds the five action TextViews of a message's options sheet. The public constructor has
 * mapBindings gather each view whose id is listed in sViewsWithIds into that slot of a six-entry
 * array. The private constructor then casts slots 1 to 5 into the fields. inflate always uses
 * message_options_bottom_sheet_dialog, and the dirty flag only records whether a rebind is
 * pending.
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
 * The binding of message_options_bottom_sheet_dialog (a message's actions: details, translate, report, report disabled,
 * remove report), in the data-binding compiler's shape; it binds no variables. The chat module's mapper isn't in the
 * build, so {@link #inflate} makes it.
 */
public class MessageOptionsBottomSheetDialogBinding extends ViewDataBinding {

    /**
     * Each slot index must stay below the array size of 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_details, 1);
        sViewsWithIds.put(R.id.btn_translate_message, 2);
        sViewsWithIds.put(R.id.btn_report_message, 3);
        sViewsWithIds.put(R.id.btn_report_message_disabled, 4);
        sViewsWithIds.put(R.id.btn_remove_flag, 5);
    }

    public final TextView detailsText;
    /**
     * The view with id btn_translate_message is stored here under the name translateButton.
     */
    public final TextView translateButton;
    public final TextView btnReportMessage;
    public final TextView btnReportMessageDisabled;
    public final TextView btnRemoveFlag;

    private long mDirtyFlags = -1L;

    public MessageOptionsBottomSheetDialogBinding(View root) {
        // The 6 leaves room for slot 0 plus the five listed slots; a listed id absent from the
        // sheet leaves its field null.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private MessageOptionsBottomSheetDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.detailsText = (TextView) bindings[1];
        this.translateButton = (TextView) bindings[2];
        this.btnReportMessage = (TextView) bindings[3];
        this.btnReportMessageDisabled = (TextView) bindings[4];
        this.btnRemoveFlag = (TextView) bindings[5];
        // Tagging the root lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static MessageOptionsBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The sheet is inflated detached and added afterwards, so the binding wraps the sheet's
        // root; attachToParent set to true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.message_options_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MessageOptionsBottomSheetDialogBinding(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks the binding dirty, and requestRebind schedules executeBindings,
            // which sets the flag back to 0.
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
        // Clearing the flag is all this does, because setVariable accepts no variable (it returns
        // false for every id).
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
