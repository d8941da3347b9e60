/*
 * Fills a checkable school row from a School and the menu view model. Each change sets a bit in
 * dirtyFlags and schedules a pass, and executeBindings reads the bits to decide which views to
 * refresh. The checkbox mirrors the school's favourite state, and the name goes into the text and
 * both content descriptions. The name turns bold when the school's id equals the view model's
 * selected school id. That selected id is a LiveData watched as local field 0, so its changes come
 * back through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.school.model.School;
import adapters.TextBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class SchoolsMenuCheckItemBindingImpl extends SchoolsMenuCheckItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bits: 0x1 means the selected id changed and 0x8 means a full rebind; the constructor's
     * invalidateAll replaces the all-ones start value with 0x8.
     */
    public long dirtyFlags = ~0L;

    public SchoolsMenuCheckItemBindingImpl(View root) {
        // Looks up 4 views: the avatar by its id through viewIds, and the others through the tags
        // the layout puts on bound views.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    // Receives the layout's views, mapped once, indexed as in viewIds.
    private SchoolsMenuCheckItemBindingImpl(View root, Object[] views) {
        super(null, root, (MaterialCheckBox) views[2], (TextView) views[1], (ImageView) views[3]);
        // The checkbox, name and root were found by their binding tags, which are cleared once
        // read.
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing the binding on the root lets the data binding library return this same object
        // for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIds.put(R.id.ivSchoolAvatar, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        School schoolItem = this.schoolItem;
        SchoolsMenuViewModel viewModel = this.viewModel;

        String schoolNameFromModel = null;
        boolean schoolIsFavourite = false;
        boolean schoolIsSelected;
        if ((dirtyFlags & 0xfL) != 0) {
            long schoolIdFromModel = schoolItem != null ? schoolItem.getId() : 0L;
            LiveData selectedSchoolId = viewModel != null ? viewModel.selectedSchoolId : null;
            // Registers the current LiveData as local field 0, replacing any earlier one, so a new
            // view model's selected id is observed in place of the old one.
            updateLiveDataRegistration(0, selectedSchoolId);
            Long selectedId = selectedSchoolId != null ? (Long) selectedSchoolId.getValue() : null;
            // A missing school and a missing selection both count as 0, so school id 7 with
            // selected id 7 is bold, while school id 7 with no selection is not.
            schoolIsSelected = schoolIdFromModel == (selectedId == null ? 0L : selectedId.longValue());
            // Mask 0xa skips the name and favourite state for 0x1 alone: flags 0x1 give 0x1 & 0xa
            // = 0, so a selection change only restyles the name, while 0x8 after invalidateAll
            // refreshes everything.
            if ((dirtyFlags & 0xaL) != 0 && schoolItem != null) {
                schoolIsFavourite = schoolItem.isFavourite();
                schoolNameFromModel = schoolItem.getName();
            }
        } else {
            schoolIsSelected = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, schoolIsFavourite);
            TextBindingAdapter.bindText(this.nameText, schoolNameFromModel);
            // Content descriptions were added to View in API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(schoolNameFromModel);
                this.nameText.setContentDescription(schoolNameFromModel);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapters.setSelectedBold(this.nameText, schoolIsSelected);
        }
    }

    // Local field 0 is the view model's selected school id.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData reports its changes with field id 0; anything else is reported as unhandled.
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
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit,
            // which passes every mask in executeBindings.
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; schoolItem and viewModel are plain public fields, and
        // assigning them marks nothing dirty, so they take effect at the next pass that some other
        // change triggers.
        return false;
    }
}
