/*
 * Binds the home feed layout to HomeViewModel. The constructor maps 29 views, and invalidateAll
 * marks everything dirty. executeBindings then reads five LiveData values (feed list, refresh
 * state, events list, current school, menu) and sets visibility and text from them. Each LiveData
 * is observed under a local id from 0 to 4. A change on id n reaches onFieldChange, which ORs one
 * bit into mDirtyFlags, so the next executeBindings recomputes only the views that depend on it.
 * mDirtyFlags is shared between the change callbacks and executeBindings, which read and clear it
 * under the binding's lock.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.menu.Menu;
import app.school.model.School;

public final class HomeFeedBindingImpl extends HomeFeedBinding {

    /**
     * Maps view ids to slots 14 to 28 of the objects array, for views found by id rather than by
     * tag. It is filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 1 feed list, 2 refresh state, 4 events list, 8 current school, 0x10
     * menu, 0x80 full invalidation. Zero means nothing is left to bind.
     */
    public long mDirtyFlags;

    public HomeFeedBindingImpl(View view) {
        // The inflated tree is scanned into 29 slots. The private constructor casts against this
        // slot order.
        this(view, ViewDataBinding.mapBindings(null, view, 29, null, sViewsWithIds));
    }

    // The bindings are mapped once, before the base constructor runs
    private HomeFeedBindingImpl(View view, Object[] objects) {
        // Each cast fixes the type expected in a slot, so a layout whose slot holds another view
        // type throws ClassCastException here.
        super(null, view, (ConstraintLayout) objects[8], (ConstraintLayout) objects[12], (ConstraintLayout) objects[4], (ConstraintLayout) objects[10], (ConstraintLayout) objects[22], (ImageView) objects[15], (PermissionEmbedded) objects[20], (PermissionEmbedded) objects[18], (RecyclerView) objects[2], (RecyclerView) objects[7], (SwipeRefreshLayout) objects[16], (TabLayout) objects[5], (MaterialToolbar) objects[1], (MaterialTextView) objects[9], (MaterialTextView) objects[13], (MaterialTextView) objects[6], (MaterialTextView) objects[3], (MaterialTextView) objects[11]);
        // Views without bindings are still type-checked
        AppBarLayout appBarLayout = (AppBarLayout) objects[14];
        NestedScrollView homeFeedScrollView = (NestedScrollView) objects[17];
        MaterialTextView breakfastLabel = (MaterialTextView) objects[24];
        MaterialTextView eventsTitle = (MaterialTextView) objects[21];
        MaterialTextView feedTitle = (MaterialTextView) objects[19];
        MaterialTextView menuTitle = (MaterialTextView) objects[23];
        TextView dinnerLabel = (TextView) objects[28];
        TextView lunchLabel = (TextView) objects[26];
        View breakfastView = (View) objects[25];
        View dinnerView = (View) objects[27];
        // All bits are set first, and invalidateAll then narrows them to 0x80. Every mask in
        // executeBindings includes 0x80, so the first pass binds every view.
        mDirtyFlags = -1L;
        root.setTag(null);
        eventsContainer.setTag(null);
        feedContainer.setTag(null);
        permissionContainer.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        eventsRecycler.setTag(null);
        feedRecycler.setTag(null);
        tabLayout.setTag(null);
        toolbar.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        timeText.setTag(null);
        countText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Nonzero flags mean a change has arrived since the last executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * i is the local id a LiveData was registered under (0 feed, 1 refresh, 2 events, 3 school, 4
     * menu), and i1 is the field id. Only field id 0 marks anything dirty. The return value tells
     * the caller whether a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        if (i == 0) {
            LiveData liveData = (LiveData) o;
            boolean changed = false;
            if (i1 == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (i == 1) {
            LiveData liveData = (LiveData) o;
            // onChangeViewModelFeed turns a change on id 1 (refresh state) into bit 2, which the
            // 0xc2 and 0xc3 masks read.
            return onChangeViewModelFeed(i1);
        }
        if (i == 2) {
            LiveData liveData = (LiveData) o;
            // A change on id 2 (events list) becomes bit 4 through onChangeViewModelMenu.
            return onChangeViewModelMenu(i1);
        }
        if (i == 3) {
            LiveData liveData = (LiveData) o;
            // A change on id 3 (current school) becomes bit 8, which the 0xc8 mask reads to update
            // the toolbar subtitle.
            return onChangeViewModelLunch(i1);
        }
        // Any id outside 0 to 4 is ignored.
        if (i != 4) {
            return false;
        }
        LiveData liveData = (LiveData) o;
        // A change on id 4 (menu) becomes bit 0x10, which the 0xd0 mask reads.
        return onChangeViewModelEvents(i1);
    }

    /**
     * All four helpers share one shape: for field id 0 they OR one bit under the lock and return
     * true, and otherwise they return false.
     */
    public final boolean onChangeViewModelFeed(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMenu(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLunch(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEvents(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock. A change that arrives mid-pass then sets a
     * bit for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null view model every LiveData is null. Lists then count as size 0 and texts as
        // null, and each meal visibility becomes GONE because TextUtils.isEmpty(null) is true.
        HomeViewModel homeViewModel = viewModel;
        boolean feedEmpty;
        boolean eventsEmpty;
        String lunch;
        String breakfast;
        int dinnerVisibility;
        String dinner;
        boolean eventsNotEmpty;
        int breakfastVisibility;
        String schoolName;
        int lunchVisibility;
        boolean feedNotEmpty;
        LiveData refreshLiveData;
        Boolean refreshing;
        // 0xdf is the union of all the section masks, so when only other bits are set every lookup
        // is skipped.
        if ((j & 0xdfL) != 0L) {
            long feedFlags = j & 0xc3L;
            if (feedFlags != 0L) {
                LiveData feedLiveData = homeViewModel != null ? homeViewModel.getFeedState() : null;
                // Re-registering under id 0 on each pass switches the observation over if the view
                // model returns a different LiveData.
                updateLiveDataRegistration(0, feedLiveData);
                List list = feedLiveData != null ? (List) feedLiveData.getValue() : null;
                int size = list != null ? list.size() : 0;
                feedNotEmpty = size > 0;
                if (feedFlags != 0L) {
                    // Records the case in j: 0x800 for a non-empty feed, 0x400 for an empty one.
                    // Bit 0x400 later decides whether the refresh state is read again.
                    if (feedNotEmpty) {
                        j |= 0x800L;
                    } else {
                        j |= 0x400L;
                    }
                }
                // The feed counts as empty only when a feed-list or invalidation bit is set. For
                // example, with j = 0x02 (refresh only), feedEmpty stays false even for an empty
                // list.
                feedEmpty = (j & 0xc1L) != 0L && size == 0;
            } else {
                feedEmpty = false;
                feedNotEmpty = false;
            }
            if ((j & 0xc2L) != 0L) {
                refreshLiveData = homeViewModel != null ? homeViewModel.getRefreshState() : null;
                updateLiveDataRegistration(1, refreshLiveData);
                refreshing = refreshLiveData != null ? (Boolean) refreshLiveData.getValue() : null;
            } else {
                refreshLiveData = null;
                refreshing = null;
            }
            if ((j & 0xc4L) != 0L) {
                LiveData eventsLiveData = homeViewModel != null ? homeViewModel.getEventsState() : null;
                updateLiveDataRegistration(2, eventsLiveData);
                List list = eventsLiveData != null ? (List) eventsLiveData.getValue() : null;
                // A null list counts as size 0. A list of 2 items gives eventsNotEmpty true and
                // eventsEmpty false.
                int size = list != null ? list.size() : 0;
                eventsNotEmpty = size > 0;
                eventsEmpty = size == 0;
            } else {
                eventsEmpty = false;
                eventsNotEmpty = false;
            }
            if ((j & 0xc8L) != 0L) {
                LiveData schoolLiveData = homeViewModel != null ? homeViewModel.getCurrentSchool() : null;
                updateLiveDataRegistration(3, schoolLiveData);
                School school = schoolLiveData != null ? (School) schoolLiveData.getValue() : null;
                // A missing school yields a null toolbar subtitle.
                schoolName = school != null ? school.getName() : null;
            } else {
                schoolName = null;
            }
            long menuFlags = j & 0xd0L;
            if (menuFlags != 0L) {
                // The menu comes from getFirstState and is observed under id 4.
                LiveData menuLiveData = homeViewModel != null ? homeViewModel.getFirstState() : null;
                updateLiveDataRegistration(4, menuLiveData);
                Menu menu = menuLiveData != null ? (Menu) menuLiveData.getValue() : null;
                if (menu != null) {
                    lunch = menu.getLunch();
                    dinner = menu.getDinner();
                    breakfast = menu.getBreakfast();
                } else {
                    lunch = null;
                    breakfast = null;
                    dinner = null;
                }
                boolean lunchEmpty = TextUtils.isEmpty(lunch);
                boolean dinnerEmpty = TextUtils.isEmpty(dinner);
                boolean breakfastEmpty = TextUtils.isEmpty(breakfast);
                if (menuFlags != 0L) {
                    j |= lunchEmpty ? 512L : 256L;
                }
                if ((j & 0xd0L) != 0L) {
                    j |= dinnerEmpty ? 8192L : 4096L;
                }
                if ((j & 0xd0L) != 0L) {
                    j |= breakfastEmpty ? 32768L : 16384L;
                }
                // Each meal's view is GONE when its text is null or empty. For example, a menu
                // with only lunch set leaves only permissionContainer VISIBLE.
                dinnerVisibility = dinnerEmpty ? View.GONE : View.VISIBLE;
                breakfastVisibility = breakfastEmpty ? View.GONE : View.VISIBLE;
                lunchVisibility = lunchEmpty ? View.GONE : View.VISIBLE;
            } else {
                breakfast = null;
                dinner = null;
                lunch = null;
                // These VISIBLE defaults apply only when no menu bit is set, and the views are
                // updated only under the 0xd0 mask, so the defaults never reach a view.
                dinnerVisibility = View.VISIBLE;
                lunchVisibility = View.VISIBLE;
                breakfastVisibility = View.VISIBLE;
            }
        } else {
            feedEmpty = false;
            eventsEmpty = false;
            refreshLiveData = null;
            feedNotEmpty = false;
            schoolName = null;
            eventsNotEmpty = false;
            refreshing = null;
            breakfast = null;
            dinner = null;
            lunch = null;
            dinnerVisibility = View.VISIBLE;
            lunchVisibility = View.VISIBLE;
            breakfastVisibility = View.VISIBLE;
        }
        boolean hideFeedEmptyText;
        // Only an empty feed needs the refresh state here. It is re-read and re-registered under
        // id 1 even when the refresh bit is clear.
        if ((j & 0x400L) != 0L) {
            if (homeViewModel != null) {
                refreshLiveData = homeViewModel.getRefreshState();
            }
            updateLiveDataRegistration(1, refreshLiveData);
            if (refreshLiveData != null) {
                refreshing = (Boolean) refreshLiveData.getValue();
            }
            // safeUnbox treats null as false, so a null refresh state gives true here.
            hideFeedEmptyText = !ViewDataBinding.safeUnbox(refreshing);
        } else {
            hideFeedEmptyText = false;
        }
        long feedFlags = j & 0xc3L;
        if (feedFlags != 0L) {
            // A non-empty feed always yields true. With an empty feed, refreshing true yields
            // false, while refreshing false or null yields true.
            if (feedNotEmpty) {
                hideFeedEmptyText = true;
            }
        } else {
            // With no feed or refresh bit set, the value goes unused, because dateText is updated
            // only under the same mask.
            hideFeedEmptyText = false;
        }
        if ((j & 0xd0L) != 0L) {
            // root follows breakfast, eventsContainer follows dinner and permissionContainer
            // follows lunch. titleText, subtitleText and countText show those same three texts.
            root.setVisibility(breakfastVisibility);
            eventsContainer.setVisibility(dinnerVisibility);
            permissionContainer.setVisibility(lunchVisibility);
            TextBindingAdapter.setText(titleText, breakfast);
            TextBindingAdapter.setText(subtitleText, dinner);
            TextBindingAdapter.setText(countText, lunch);
        }
        if ((j & 0xc2L) != 0L) {
            // feedContainer receives the raw Boolean refresh state, which may be null.
            ViewBindingAdapters.setVisible(feedContainer, refreshing);
        }
        if ((j & 0xc4L) != 0L) {
            // eventsRecycler and timeText get opposite values, so exactly one of them receives
            // true from setGone whenever this section runs.
            ViewBindingAdapters.setGone(eventsRecycler, eventsEmpty);
            ViewBindingAdapters.setGone(timeText, eventsNotEmpty);
        }
        if ((j & 0xc1L) != 0L) {
            // An empty feed passes true for both the recycler and the tab layout.
            ViewBindingAdapters.setGone(feedRecycler, feedEmpty);
            ViewBindingAdapters.setGone(tabLayout, feedEmpty);
        }
        if ((j & 0xc8L) != 0L) {
            toolbar.setSubtitle(schoolName);
        }
        if (feedFlags != 0L) {
            ViewBindingAdapters.setGone(dateText, hideFeedEmptyText);
        }
    }

    static {
        // Id-to-slot table for slots 14 to 28; slots 0 to 13 are not listed.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.organization_logo, 15);
        sViewsWithIds.put(R.id.srl_home_feed_fragment, 16);
        sViewsWithIds.put(R.id.nsv_home_feed, 17);
        sViewsWithIds.put(R.id.permission_holder_top, 18);
        sViewsWithIds.put(R.id.tv_combined_feed_feed_title, 19);
        sViewsWithIds.put(R.id.permission_holder_bellow, 20);
        sViewsWithIds.put(R.id.tv_combined_feed_events_title, 21);
        sViewsWithIds.put(R.id.cl_menu, 22);
        sViewsWithIds.put(R.id.tv_combined_feed_menu_title, 23);
        sViewsWithIds.put(R.id.tv_combined_feed_breakfast_label, 24);
        sViewsWithIds.put(R.id.view_breakfast, 25);
        sViewsWithIds.put(R.id.tv_dining_fragment_lunch_label, 26);
        sViewsWithIds.put(R.id.view_dinner, 27);
        sViewsWithIds.put(R.id.tv_dining_fragment_dinner_label, 28);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
