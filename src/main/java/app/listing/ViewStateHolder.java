package app.listing;

import androidx.lifecycle.w0_2;

public abstract class ViewStateHolder {
    public final w0_2 liveData;
    public final w0_2 exposed;
    public PageDataSource current;

    public ViewStateHolder() {
        this.liveData = new w0_2();
        this.exposed = this.liveData;
    }

    public abstract PageDataSource getCurrent();
}
