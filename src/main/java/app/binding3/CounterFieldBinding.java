/*
 * Binds a ChoiceItem model to a text-entry row: its title, description and answer text go into
 * text views and the input, and its limit drives the input layout's character counter and the
 * input's maximum length. The constructor maps the views, clears their binding tags, registers
 * itself on the root and calls invalidateAll, which sets bit 0x4 and schedules executeBindings.
 * Each pass snapshots and clears dirtyFlags under the lock. It refreshes the model-derived views
 * when bit 0x1 or 0x4 is set, and attaches the text watcher only when bit 0x4 is set.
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
import app.form.ChoiceItem;

public final class CounterFieldBinding extends EmailValidationBindingBase {

    /**
     * Maps view ids to slots 6–9 of the array that mapBindings fills; slots 0–5 hold the views
     * found by their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ActionHandler textWatcher;
    public long dirtyFlags;

    static {
        viewIds.put(com.branelor.ruralvista.R.id.requiredFieldLabel, 6);
        viewIds.put(com.branelor.ruralvista.R.id.sectionIndicatorView, 7);
        viewIds.put(com.branelor.ruralvista.R.id.questionsCounter, 8);
        viewIds.put(com.branelor.ruralvista.R.id.divider2, 9);
    }


    public CounterFieldBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
    }


    private CounterFieldBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[1], (TextInputLayout) bindings[4], (TextInputEditText) bindings[5], (AppCompatTextView) bindings[8], (View) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        // Created once per binding with id 21 and this binding, then handed to the input as its
        // watcher in executeBindings.
        this.textWatcher = new ActionHandler(21, this);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        emailInputLayout.setTag(null);
        emailInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        emailAddressTitle.setTag(null);
        receiveEmailText.setTag(null);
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
            // The snapshot and clear happen under the lock, so a bit that invalidateAll sets
            // during a pass starts a new pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }


        // Read once into a local so that every view in this pass is bound from the same model
        // reference.
        ChoiceItem modelLocal = model;


        boolean modelIsEnabled = false;
        String modelDescription = null;
        int modelLimit = 0;
        String modelTitle = null;
        String modelAnswerText = null;
        int modelLimitInt = 0;



        if ((dirtyFlagsLocal & 0x5L) != 0) {



            if (modelLocal != null) {


                modelTitle = modelLocal.title;
                modelDescription = modelLocal.description;
                modelLimit = modelLocal.limit;
                modelAnswerText = modelLocal.answerText;
            }

            // The character counter is only enabled for a positive limit.
            modelIsEnabled = modelLimit > 0;
            if ((dirtyFlagsLocal & 0x5L) != 0) {

                if (modelIsEnabled) {
                    dirtyFlagsLocal |= 16L;
                } else {
                    dirtyFlagsLocal |= 8L;
                }
            }
            if ((dirtyFlagsLocal & 0x5L) != 0) {

                // Example: a limit of 200 enables the counter and caps the length at 200. A limit
                // of 0, a negative limit or a null model disables the counter and passes
                // Integer.MAX_VALUE to setMaxLength, while setCounterMaxLength still gets the raw
                // value (0, or for example -5).
                if (modelIsEnabled) {

                    modelLimitInt = modelLimit;
                } else {

                    modelLimitInt = Integer.MAX_VALUE;
                }
            }

        }

        if ((dirtyFlagsLocal & 0x5L) != 0) {

            emailInputLayout.setCounterEnabled(modelIsEnabled);
            emailInputLayout.setCounterMaxLength(modelLimit);
            TextBindingAdapter.setMaxLength(emailInput, modelLimitInt);
            TextBindingAdapter.setText(emailInput, modelAnswerText);
            TextBindingAdapter.setText(emailAddressTitle, modelDescription);
            // the question's title heads the row (the helper-text adapter's flag hid it but for an error)
            TextBindingAdapter.setText(receiveEmailText, modelTitle);
        }

        if ((dirtyFlagsLocal & 0x4L) != 0) {


            TextBindingAdapter.setTextWatcher(emailInput, textWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
