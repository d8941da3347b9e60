package scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

/** Lifts the app bar while the scroll view is scrolled away from its top. */
public final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final View dependency;

    public NestedScrollListener(View dependency) {
        this.dependency = dependency;
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (dependency instanceof AppBarLayout) {
            ((AppBarLayout) dependency).setLifted(scrollY > 0);
        }
    }
}
