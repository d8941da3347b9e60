package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.fragment.behaviors.ScrollingViewCustomBehavior;
import com.google.android.material.appbar.AppBarLayout;

/** Lifts the app bar once the list has scrolled past the behavior's threshold, and lowers it at the top. */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollingViewCustomBehavior behavior;
    public final View dependency;

    public RecyclerScrollListener(ScrollingViewCustomBehavior behavior, View dependency) {
        this.behavior = behavior;
        this.dependency = dependency;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dependency instanceof AppBarLayout) {
            ((AppBarLayout) dependency).setLifted(recyclerView.computeVerticalScrollOffset() > behavior.scrollThreshold);
        }
    }
}
