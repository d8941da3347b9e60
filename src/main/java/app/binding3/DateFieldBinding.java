/*
 * Binds a DateTimeQuestion item to the date row: the title goes into the title view, getDate()
 * into the input, and the error text and flag go through TextBindingAdapter.showText into the
 * helper view. invalidateAll sets bit 0x4 and schedules executeBindings, which snapshots and
 * clears the flags under the lock. Bits 0x1 and 0x4 refresh the item-derived views, and bit 0x4
 * alone attaches the text watcher.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.di.ActionHandler;
import app.form.DateTimeQuestion;

public final class DateFieldBinding extends DateFieldBaseBinding {

    /**
     * Maps view ids to slots 5–10 of the array that mapBindings fills. Slots 0–4 are the tagged
     * views, and only those have their tags cleared in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ActionHandler textWatcher;
    public long dirtyFlags;

    static {
        viewIds.put(com.branelor.ruralvista.R.id.required_field_label, 5);
        viewIds.put(com.branelor.ruralvista.R.id.sectionIndicatorView, 6);
        viewIds.put(com.branelor.ruralvista.R.id.questionsCounter, 7);
        viewIds.put(com.branelor.ruralvista.R.id.date_header, 8);
        viewIds.put(com.branelor.ruralvista.R.id.date_input_layout, 9);
        viewIds.put(com.branelor.ruralvista.R.id.divider, 10);
    }


    public DateFieldBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIds));
    }


    private DateFieldBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 5 as divider, 3 as title, 2 as
        // helper, 7 as counter, 1 as root layout, 4 as input and 9 as input layout.
        super(view, (View) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[9], null);
        // One watcher, with id 16, is created per binding and reused on every pass that attaches
        // it.
        this.textWatcher = new ActionHandler(16, this);
        // invalidateAll's 0x4 below overwrites this value before the constructor returns.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        inputText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        helperText.setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean onFieldChange(int index, Object object, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }


        DateTimeQuestion itemLocal = item;
        String itemTitle = null;
        String itemDate = null;
        String itemErrorText = null;
        boolean itemIsError = false;
        // With a null item every bound value stays at its default, so a pass clears the title,
        // date and error text and passes false as the error flag.
        boolean isItem = itemLocal != null;
        boolean shouldObserveTitle = (dirtyFlagsLocal & 0x5L) != 0;
        if (shouldObserveTitle) {

            itemTitle = isItem ? itemLocal.title : null;
            itemDate = isItem ? itemLocal.getDate() : null;
            itemErrorText = isItem ? itemLocal.errorText : null;
            itemIsError = isItem ? itemLocal.showError : false;
        }

        if (shouldObserveTitle) {
            TextBindingAdapter.setText(inputText, itemDate);
            TextBindingAdapter.setText(titleText, itemTitle);
            TextBindingAdapter.showText(helperText, itemIsError, itemErrorText);
        }

        // The listener is attached only on the first full binding pass.
        if ((dirtyFlagsLocal & 0x4L) != 0) {


            TextBindingAdapter.setTextWatcher(inputText, textWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
