package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding3.CheckboxItemBinding;

/** Inflates multiple_option_list_item, a check box of a choice list, into its binding ({@link CheckboxItemBinding}). */
public final class MultipleOptionListItemBinding {

    private MultipleOptionListItemBinding() {
    }

    public static CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return CheckboxItemBinding.inflate(inflater, root, attachToRoot);
    }
}
