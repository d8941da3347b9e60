package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/**
 * The binding class of fragment_remove_message_flag_bottom_sheet_dialog, as the data-binding compiler makes it; its
 * implementation is {@link RemoveMessageDialogBinding}. The chat module's mapper isn't in the build, so {@link #inflate}
 * makes the implementation itself.
 */
public abstract class FragmentRemoveMessageFlagBottomSheetDialogBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    protected FragmentRemoveMessageFlagBottomSheetDialogBinding(Object bindingComponent, View root, MaterialButton submitButton) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
    }

    public static FragmentRemoveMessageFlagBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RemoveMessageDialogBinding(root);
    }
}
