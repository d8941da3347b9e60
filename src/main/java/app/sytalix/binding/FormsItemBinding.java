package app.sytalix.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.ruralvista.R;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;

import forms.FormUI;

/**
 * FormsItemBinding is the base binding class for forms.
 *
 * The class handles the binding between XML layout components and
 * the ViewModel for a single form item in the user interface.
 *
 * Fields include:
 * - `handler`: The form item shown by this binding.
 * - `viewModel`: Provides access to the ViewModel for the forms view.
 */
public abstract class FormsItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // MARK: - Fields

    /** ViewModel of the forms list. */
    public FormsV2ListViewModel viewModel;

    /** The form item shown by this binding. */
    public FormUI handler;

    // MARK: - Constructor

    /**
     * Constructor for the FormsItemBinding class.
     *
     * @param _bindingComponent The binding component.
     * @param _root The root view.
     */
    public FormsItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static FormsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.forms_v2_list_item, root, attachToRoot);
    }

}
