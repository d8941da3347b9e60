/*
 * Fills a school row with the school's name and makes it bold when its id equals the view model's
 * selected school id. Setting the view model, a change to the selected id, or invalidateAll each
 * set a bit in dirtyFlags and schedule a pass. executeBindings then reads and clears the bits and
 * refreshes only the views those bits cover. The selected id LiveData is observed as local field
 * 0, which feeds onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.school.model.School;
import adapters.TextBindingAdapter;
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;

public final class SchoolsMenuItemBindingImpl extends SchoolsMenuItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bits: 0x1 means the selected id changed, 0x4 means the view model was replaced, and 0x8
     * means a full rebind.
     */
    public long dirtyFlags = ~0L;

    public SchoolsMenuItemBindingImpl(View root) {
        // Finds the avatar and favourite image by id, and the root and name text by their binding
        // tags.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    // Receives the layout's views, mapped once, indexed as in viewIds.
    private SchoolsMenuItemBindingImpl(View root, Object[] views) {
        super(null, root, (TextView) views[1], (AppCompatImageView) views[3], (ImageView) views[2]);
        this.nameText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIds.put(R.id.ivSchoolAvatar, 2);
        viewIds.put(R.id.iv_fav_org, 3);
    }

    @Override
    public final void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel) {
        this.viewModel = schoolsMenuViewModel;
        synchronized (this) {
            // The view model bit is ORed in so it joins other pending changes;
            // notifyPropertyChanged(46) tells listeners that variable 46, the one setVariable
            // routes here, changed.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made mid-pass sets fresh bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        School school = this.school;
        SchoolsMenuViewModel viewModel = this.viewModel;

        boolean schoolIsSelected = false;
        String schoolName = null;
        if ((dirtyFlags & 0xfL) != 0) {
            long schoolIdFromModel = school != null ? school.getId() : 0L;
            LiveData selectedSchoolId = viewModel != null ? viewModel.selectedSchoolId : null;
            // Re-registering on every pass switches observation to the new view model's LiveData
            // after setViewModel, and a null view model stops observation.
            updateLiveDataRegistration(0, selectedSchoolId);
            Long selectedId = selectedSchoolId != null ? (Long) selectedSchoolId.getValue() : null;
            // Both missing values fall back to 0: school id 12 with selected id 12 makes the name
            // bold, while school id 12 with no selected id does not.
            if (schoolIdFromModel == (selectedId == null ? 0L : selectedId.longValue())) {
                schoolIsSelected = true;
            }
            // A view model change alone gives 0x4 & 0xa = 0, so the name text is left as is and
            // only the bold state is recomputed; after invalidateAll, 0x8 passes both masks.
            if ((dirtyFlags & 0xaL) != 0 && school != null) {
                schoolName = school.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.nameText.setContentDescription(schoolName);
            }
            TextBindingAdapter.bindText(this.nameText, schoolName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapters.setSelectedBold(this.nameText, schoolIsSelected);
        }
    }

    // Local field 0 is the view model's selected school id.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 46 is accepted; school is a public field with no setter, so assigning it
        // marks nothing dirty.
        if (46 == variableId) {
            setViewModel((SchoolsMenuViewModel) variable);
            return true;
        }
        return false;
    }
}
