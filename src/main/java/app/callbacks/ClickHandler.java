package app.callbacks;

import android.view.View;

import app.listeners.ClickCallback;
import app.ui.callbacks.PositionListener;
import callbacks.IndexListener;
import classwork.PageSelectionListener;

/**
 * The click listener a binding sets on its views: a click is passed on to the binding with the listener's
 * source id. The kind tells which callback interface the binding implements.
 */
public final class ClickHandler implements View.OnClickListener {

    public static final int KIND_INT_LISTENER = 0;
    public static final int KIND_INDEX_LISTENER = 4;
    public static final int KIND_PAGE_SELECTION_LISTENER = 5;
    public static final int KIND_POSITION_LISTENER = 12;

    public final int sourceId;
    public final int kind;
    public final Object listener;

    public ClickHandler(int sourceId, int kind, Object listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case KIND_INT_LISTENER:
                ((IntListener) listener).onChanged(sourceId);
                break;
            case KIND_INDEX_LISTENER:
                ((IndexListener) listener).onIndexChanged(sourceId);
                break;
            case KIND_PAGE_SELECTION_LISTENER:
                ((PageSelectionListener) listener).onItemSelected(sourceId);
                break;
            case KIND_POSITION_LISTENER:
                ((PositionListener) listener).onIndexSelected(sourceId);
                break;
            default:
                ((ClickCallback) listener).onClick(sourceId);
                break;
        }
    }
}
