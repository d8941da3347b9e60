/*
 * Editor-action listener shared by three text question holders: kind chooses which holder class
 * target is cast to and which of its input fields loses focus. Each branch clears focus and
 * returns true on the done action or on a back-key release. Otherwise it returns false, so default
 * handling continues.
 */
package app.sytalix.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ClearFocusOnEditorAction implements TextView.OnEditorActionListener {
    /**
     * 0 selects TextQuestionViewHolder, 1 selects TextQuestionViewHolder2, and any other value
     * selects TextAnswerViewHolder; target must match, or the casts below throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseQuestionViewHolder target;

    public ClearFocusOnEditorAction(BaseQuestionViewHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Clears focus on the "done" action (6) or when the back key (4) is released (action 1).
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            default:
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    // keyEvent can be null when an IME action triggers the call, so non-done
                    // actions of that kind return false here.
                    if (keyEvent == null) {
                        return false;
                    }
                    if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    // Checking ACTION_UP means focus is cleared once per back press, on release,
                    // and not on both the down and up events.
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    ((TextAnswerViewHolder) target).getBinding().emailInput.clearFocus();
                    return true;
                }
                ((TextAnswerViewHolder) target).getBinding().emailInput.clearFocus();
                return true;

            case 1:
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    if (keyEvent == null) {
                        return false;
                    }
                    if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    ((TextQuestionViewHolder2) target).getViewBinding().inputEditText.clearFocus();
                    return true;
                }
                ((TextQuestionViewHolder2) target).getViewBinding().inputEditText.clearFocus();
                return true;

            case 0:
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    if (keyEvent == null) {
                        return false;
                    }
                    if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    ((TextQuestionViewHolder) target).getBinding().inputText.clearFocus();
                    return true;
                }
                ((TextQuestionViewHolder) target).getBinding().inputText.clearFocus();
                return true;
        }
    }
}
