package app.staff.ui;

import androidx.recyclerview.widget.i0_2;

import com.branelor.media.staff.ui.details.ButtonsLayoutManager;

public final class ButtonsSpanSizeLookup extends i0_2 {

    public final ButtonsLayoutManager manager;

    public ButtonsSpanSizeLookup(ButtonsLayoutManager manager) {
        super();
        this.manager = manager;
    }

    // The first item spans two columns when the item count is odd
    @Override
    public final int c(int position) {
        int count = manager.L();
        return (count % 2 == 0 || position != 0) ? 1 : 2;
    }

}
