/*
 * Binds an item's title to the time row's title view, and its error text and error flag through
 * TextBindingAdapter.showText to the description view. The input itself gets no text and no
 * watcher here. invalidateAll sets bit 0x4 and schedules executeBindings, and a pass with bit 0x1
 * or 0x4 set reads the item once, leaving null and false when the item is null.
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
import app.form.FormAnswerItem;

public final class TimeFieldBinding extends TimeFieldBaseBinding {

    /**
     * Maps seven view ids to slots 4–10 of the mapped array; slots 0–3 are the tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;
    static {
        viewIds.put(com.branelor.ruralvista.R.id.requiredFieldLabel, 4);
        viewIds.put(com.branelor.ruralvista.R.id.sectionIndicatorView, 5);
        viewIds.put(com.branelor.ruralvista.R.id.questionsCounter, 6);
        viewIds.put(com.branelor.ruralvista.R.id.time_header, 7);
        viewIds.put(com.branelor.ruralvista.R.id.time_input_layout, 8);
        viewIds.put(com.branelor.ruralvista.R.id.time_response, 9);
        viewIds.put(com.branelor.ruralvista.R.id.divider, 10);
    }


    public TimeFieldBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIds));
    }


    private TimeFieldBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 as divider, 3 as title, 2 as
        // description, 6 as counter, 1 as root layout, 9 as input and 8 as input layout.
        super(view, (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], null);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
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
        // The snapshot and clear happen under the lock, so a bit that invalidateAll sets mid-pass
        // starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }


        FormAnswerItem itemLocal = item;
        String itemTitle = null;
        String itemErrorText = null;
        boolean itemIsError = false;
        boolean isItem = itemLocal != null;
        boolean shouldObserveTitle = (dirtyFlagsLocal & 0x5L) != 0;
        if (shouldObserveTitle && isItem) {
            itemTitle = itemLocal.title;
            itemErrorText = itemLocal.errorText;
            itemIsError = itemLocal.showError;
        }
        if (shouldObserveTitle) {
            TextBindingAdapter.setText(titleText, itemTitle);
            // Example: showError true with errorText set passes both to the adapter, while a null
            // item passes false and null.
            TextBindingAdapter.showText(descriptionText, itemIsError, itemErrorText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
