/*
 * Binds a StaffViewModel's current school and section to the toolbar, showing the section name as
 * the title and the school name as the subtitle. Setting the view model, or a change in either
 * LiveData, sets a dirty bit. executeBindings then fetches only the affected LiveData from the
 * model, re-registers it in its local field slot and writes its name to the toolbar. The list,
 * refresh layout and empty text are only mapped here, not bound.
 */
package app.staff.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.school.model.School;
import app.school.model.Section;

public final class StaffFragmentBindingImpl extends StaffFragmentBinding {

    /**
     * Only the root and toolbar take binding tags (slots 0 and 1); the other five views are found
     * by these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.srl_pagination_fragment, 3);
        sViewsWithIds.put(R.id.cl_staff_container, 4);
        sViewsWithIds.put(R.id.txt_empty_results, 5);
        sViewsWithIds.put(R.id.rv_staff_list, 6);
    }

    /**
     * Bits: 1 school changed, 2 section changed, 4 view model set, 8 full invalidation; the
     * initial -1 marks everything pending.
     */
    public long mDirtyFlags = -1L;

    public StaffFragmentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private StaffFragmentBindingImpl(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[6], (SwipeRefreshLayout) objArr[3], (MaterialToolbar) objArr[1], (MaterialTextView) objArr[5]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[2];
        ConstraintLayout container = (ConstraintLayout) objArr[4];
        CoordinatorLayout root = (CoordinatorLayout) objArr[0];
        root.setTag(null);
        MaterialToolbar toolbar = (MaterialToolbar) objArr[1];
        toolbar.setTag(null);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setViewModel(StaffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in both masks 0xD and 0xE, so a new view model re-fetches and re-registers
            // both the school and the section LiveData.
            this.mDirtyFlags |= 4;
        }
        requestRebind();
    }

    // The binding's one variable is the view model, so a StaffViewModel value sets it
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof StaffViewModel) {
            setViewModel((StaffViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData currentSchool = (LiveData) object;
                boolean changed = false;
                // Only field id 0, the whole-value change, marks the school dirty; returning true
                // makes the base class schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData currentSection = (LiveData) object;
                return onChangeCurrentSection(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Handles slot 1 the same way as slot 0, but with bit 2, so that only the title is rewritten.
     */
    public final boolean onChangeCurrentSection(int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StaffViewModel viewModel = this.mViewModel;
        String schoolName;
        String sectionName = null;
        // Masks: 0xD covers bits 1, 4 and 8 for the school, and 0xE covers bits 2, 4 and 8 for the
        // section. A new section value sets only bit 2, so 2 & 0xD is 0 and the subtitle and
        // school registration are left untouched.
        if ((dirtyFlags & 0xF) != 0) {
            if ((dirtyFlags & 0xD) != 0) {
                LiveData currentSchool;
                if (viewModel != null) {
                    currentSchool = viewModel.getCurrentSchool();
                } else {
                    currentSchool = null;
                }
                // Re-registering ties slot 0 to the current model's LiveData, so after the view
                // model is replaced, school changes come from the new model.
                updateLiveDataRegistration(0, currentSchool);
                School school;
                if (currentSchool != null) {
                    school = (School) currentSchool.getValue();
                } else {
                    school = null;
                }
                // A null model, LiveData or value gives a null subtitle, which is still passed to
                // setSubtitle.
                if (school != null) {
                    schoolName = school.getName();
                } else {
                    schoolName = null;
                }
            } else {
                schoolName = null;
            }
            if ((dirtyFlags & 0xE) != 0) {
                LiveData currentSection;
                if (viewModel != null) {
                    currentSection = viewModel.getCurrentSection();
                } else {
                    currentSection = null;
                }
                updateLiveDataRegistration(1, currentSection);
                Section section;
                if (currentSection != null) {
                    section = (Section) currentSection.getValue();
                } else {
                    section = null;
                }
                // The same null rule applies to the section; sectionName starts as null, so every
                // path leaves it defined.
                if (section != null) {
                    sectionName = section.getName();
                }
            }
        } else {
            schoolName = null;
        }

        if ((dirtyFlags & 0xD) != 0) {
            this.toolbar.setSubtitle(schoolName);
        }

        if ((dirtyFlags & 0xE) != 0) {
            this.toolbar.setTitle(sectionName);
        }
    }
}
