/*
 * Base holder of one MutableLiveData reachable through two fields, plus a mutable current
 * PageDataSource that subclasses return through getCurrent.
 */
package app.listing;

import androidx.lifecycle.MutableLiveData;

public abstract class ViewStateHolder {
    public final MutableLiveData liveData;
    public final MutableLiveData exposed;
    public PageDataSource current;

    public ViewStateHolder() {
        this.liveData = new MutableLiveData();
        this.exposed = this.liveData;
    }

    public abstract PageDataSource getCurrent();
}
