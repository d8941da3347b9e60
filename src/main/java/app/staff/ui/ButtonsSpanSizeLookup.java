package app.staff.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branelor.media.staff.ui.details.ButtonsLayoutManager;

public final class ButtonsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ButtonsLayoutManager manager;

    public ButtonsSpanSizeLookup(ButtonsLayoutManager manager) {
        super();
        this.manager = manager;
    }

    // The first item spans two columns when the item count is odd
    @Override
    public final int getSpanSize(int position) {
        int count = manager.getItemCount();
        return (count % 2 == 0 || position != 0) ? 1 : 2;
    }

}
