/*
 * Touch listener whose kind selects whether ancestor views may intercept the current gesture.
 * Kinds 0 to 4 return false, so the touched view still handles the event itself; any other kind
 * returns true and consumes the event.
 */
package app.sytalix.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import valtabex.LongAnswerViewHolder;

import com.branelor.media.sytalix.details.FormV2DetailsFragment;
import com.branelor.ruralvista.R;
import com.google.android.material.textfield.TextInputEditText;

import app.core.AppUtilsKt;

public final class TouchParentInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchParentInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                // Looks for the answer field inside the touched view and lets that field's parent
                // intercept touches again.
                TextInputEditText etAnswerResponse = v.findViewById(R.id.et_answer_response);
                if (etAnswerResponse != null) {
                    final ViewParent parent = etAnswerResponse.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

            case 1: {
                // Kinds 1, 2 and 3 all stop the direct parent from intercepting, so the touched
                // view keeps the gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            case 2: {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            case 3: {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            case 4: {
                if (AppUtilsKt.orFalse(v.hasFocus())) {
                    // Walk up to the enclosing list so it does not steal the gesture while typing.
                    ViewParent parent;
                    for (parent = v.getParent(); !(parent instanceof RecyclerView); parent = parent.getParent()) {
                    }
                    parent.requestDisallowInterceptTouchEvent(true);
                    // Masking with 0xFF drops the pointer-index bits, as getActionMasked does; 1
                    // is ACTION_UP, so when the finger lifts the list may intercept again.
                    if ((event.getAction() & 0xFF) == 1) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

            default: {
                return true;
            }
        }
    }
}
