/*
 * Binds a DocumentsListViewModel to the documents list screen. Three observed sources feed it: the
 * in-folder LiveData as local field 0, the view-state LiveData as local field 1 and a Boolean
 * StateFlow as local field 2. A change in one of them sets its own dirty bit through
 * onFieldChange. executeBindings then re-reads and re-registers only that group, while bits 8 and
 * 16 refresh every group. The folder state drives the back button, breadcrumb and list bottom
 * padding; the view state drives the progress view; the flag drives list and title visibility.
 */
package app.documents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.OnceValueHolder;

import com.branelor.core.ui.ViewState;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbView;
import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;

public final class DocumentsListBindingImpl extends DocumentsListBinding {

    /**
     * Views found by id; slots 1 to 5 are the title, list, breadcrumb, back button and progress
     * views, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swrDocuments, 8);
        sViewsWithIds.put(R.id.cl_staff_container, 9);
    }

    public long mDirtyFlags = -1L;

    public DocumentsListBindingImpl(android.view.View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private DocumentsListBindingImpl(android.view.View view, Object[] objArr) {
        // The swipe refresh layout and toolbar come from the id map, and the other five views come
        // from binding tags.
        super(null, view, (MaterialButton) objArr[4], (WaitProgress) objArr[5], (RecyclerView) objArr[2], (SwipeRefreshLayout) objArr[8], (BreadCrumbView) objArr[3], (MaterialToolbar) objArr[7], (MaterialTextView) objArr[1]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[6];
        ConstraintLayout container = (ConstraintLayout) objArr[9];
        MaterialButton back = (MaterialButton) objArr[4];
        back.setTag(null);
        CoordinatorLayout root = (CoordinatorLayout) objArr[0];
        root.setTag(null);
        WaitProgress wait = (WaitProgress) objArr[5];
        wait.setTag(null);
        RecyclerView list = (RecyclerView) objArr[2];
        list.setTag(null);
        BreadCrumbView crumb = (BreadCrumbView) objArr[3];
        crumb.setTag(null);
        MaterialTextView title = (MaterialTextView) objArr[1];
        title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in every group mask (0x19, 0x1a, 0x1c), so one full invalidation
            // re-reads all three sources.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData inFolderData = (LiveData) object;
                boolean changed = false;
                // Field id 0 is the whole-value change a LiveData reports; any other id leaves the
                // flags alone and returns false, so no rebind is requested.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData viewStateData = (LiveData) object;
                return onChangeLoadingState(fieldId);
            }
            case 2: {
                StateFlow flagData = (StateFlow) object;
                return onChangeFlagFlow(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Marks the flag group dirty with bit 4, which only the mask 0x1c tests.
     */
    public final boolean onChangeFlagFlow(int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the view-state group dirty with bit 2, which only the mask 0x1a tests.
     */
    public final boolean onChangeLoadingState(int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Group masks: 0x19 is folder (bit 1), 0x1a is view state (bit 2) and 0x1c is flag (bit
        // 4); each also holds 8 and 16, so those two bits refresh all three groups.
        DocumentsListViewModel viewModel = this.viewModel;
        // Starts at 1 because that is the value kept when the dimension is positive but rounds to
        // zero pixels.
        int paddingBottom = 1;
        Boolean flag = null;
        Boolean inFolder;
        float dimension;
        boolean loading;
        boolean visible;
        int label;
        if ((dirtyFlags & 0x1fL) != 0L) {
            long folderFlags = dirtyFlags & 0x19L;
            if (folderFlags != 0L) {
                LiveData<Boolean> inFolderData;
                if (viewModel != null) {
                    inFolderData = viewModel.isInFolder();
                } else {
                    inFolderData = null;
                }
                // Re-registering with the current source moves the observer to it when the view
                // model or its LiveData has been replaced; a null source leaves nothing observed
                // in slot 0.
                updateLiveDataRegistration(0, inFolderData);
                if (inFolderData != null) {
                    inFolder = inFolderData.getValue();
                } else {
                    inFolder = null;
                }
                // A null value unboxes to false, so a missing or unset folder state picks the full
                // bottom menu height.
                boolean inFolderValue = ViewDataBinding.safeUnbox(inFolder);
                if (folderFlags != 0L) {
                    dirtyFlags |= inFolderValue ? 64L : 32L;
                }
                dimension = this.recyclerView.getResources()
                        .getDimension(inFolderValue ? R.dimen.bottom_menu_height_minus_32
                        : R.dimen.bottom_menu_height);
            } else {
                inFolder = null;
                dimension = 0.0F;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<OnceValueHolder<ViewState>> viewStateData;
                if (viewModel != null) {
                    viewStateData = viewModel.getViewState();
                } else {
                    viewStateData = null;
                }
                updateLiveDataRegistration(1, viewStateData);
                OnceValueHolder holder;
                if (viewStateData != null) {
                    holder = (OnceValueHolder) viewStateData.getValue();
                } else {
                    holder = null;
                }
                ViewState viewState;
                if (holder != null) {
                    viewState = (ViewState) holder.value;
                } else {
                    viewState = null;
                }
                // Without a state, loading is false and label 0 is what the progress view
                // receives.
                if (viewState != null) {
                    label = viewState.getLabel();
                    loading = viewState.isLoading();
                } else {
                    loading = false;
                    label = 0;
                }
            } else {
                loading = false;
                label = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                StateFlow<Boolean> flagFlow;
                if (viewModel != null) {
                    flagFlow = viewModel.getFlagFlow();
                } else {
                    flagFlow = null;
                }
                // Registers the flow in slot 2, the StateFlow counterpart of
                // updateLiveDataRegistration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flagFlow);
                if (flagFlow != null) {
                    flag = flagFlow.getValue();
                }
                // The list shows when the flag is false or null and hides when it is true, while
                // the title view gets the raw flag.
                visible = !ViewDataBinding.safeUnbox(flag);
            } else {
                flag = null;
                visible = false;
            }
        } else {
            flag = null;
            inFolder = null;
            visible = false;
            dimension = 0.0F;
            label = 0;
            loading = false;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapters.setVisible(this.backButton, inFolder);
            View paddedView = this.recyclerView;
            // Rounds to whole pixels; a non-zero fraction still takes one pixel in its direction
            int rounded = (int) (0.5F + dimension);
            // For 56.0 the result is 56. For 0.3, (int) 0.8 is 0 and the dimension is positive, so
            // the initial 1 stays. For -0.3 it becomes -1. Only exactly 0.0 gives 0.
            if (rounded != 0) {
                paddingBottom = rounded;
            } else if (dimension == 0.0F) {
                paddingBottom = 0;
            } else if (!(dimension > 0.0F)) {
                paddingBottom = -1;
            }
            // Only the bottom padding changes; the other three sides are re-read from the view so
            // they stay as laid out.
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), paddingBottom);
            ViewBindingAdapters.setVisible(this.breadCrumbView, inFolder);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingAdapters.setVisible(this.progress, loading);
            // Label and loading come from the same ViewState, so they are only written together,
            // when bit 2, 8 or 16 was set.
            this.progress.setText(label);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdapters.setVisible(this.recyclerView, visible);
            ViewBindingAdapters.setVisible(this.titleView, flag);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
