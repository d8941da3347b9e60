/*
 * Binds a StaffMemberUI to one staff row and turns a tap on the row into navigation. The staff
 * member setter marks bit 2; executeBindings then loads the avatar and writes the first name, last
 * name and title. Bit 8 from invalidateAll also installs the click handler on the root layout. A
 * tap reads the current member, view model and state version and asks the view model to navigate
 * with a StaffDetailAction.
 */
package app.staff.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.ClickHandler;

import app.listeners.ClickCallback;

import adapters.TextBindingAdapter;

import app.image.DrawableLoader;

import staff.StaffDetailAction;

public final class StaffItemBindingImpl extends StaffItemBinding implements ClickCallback {

    public long mDirtyFlags = -1L;
    public final ClickHandler clickHandler;

    public StaffItemBindingImpl(android.view.View view) {
        // Five slots, all filled by binding tags: root, avatar, first name, last name and title.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private StaffItemBindingImpl(android.view.View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (ConstraintLayout) objArr[0], (MaterialTextView) objArr[2], (MaterialTextView) objArr[3], (MaterialTextView) objArr[4]);
        ImageView avatarImage = (ImageView) objArr[1];
        avatarImage.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        MaterialTextView firstName = (MaterialTextView) objArr[2];
        firstName.setTag(null);
        MaterialTextView lastName = (MaterialTextView) objArr[3];
        lastName.setTag(null);
        MaterialTextView title = (MaterialTextView) objArr[4];
        title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first executeBindings has a handler to attach; it
        // takes this binding as its ClickCallback.
        this.clickHandler = new ClickHandler(1, 13, this);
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

    @Override
    public final void onClick(int sourceId) {
        StaffMemberUI staffMember = this.mStaffMember;
        StaffViewModel viewModel = this.mViewModel;
        // With no member or no view model the tap does nothing; the values are read at tap time,
        // so the latest ones set are used.
        if (viewModel != null && staffMember != null) {
            viewModel.navigate(new StaffDetailAction(staffMember, this.mStateVersion));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 routes to setStaffMember and 46 to setViewModel, the same ids the setters pass to
        // notifyPropertyChanged. The cast throws ClassCastException for a non-null value of
        // another type.
        if (34 == variableId) {
            setStaffMember((StaffMemberUI) variable);
            return true;
        }
        if (46 == variableId) {
            setViewModel((StaffViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StaffMemberUI staff = this.mStaffMember;
        String avatar = null;
        String last = null;
        String title = null;
        String first = null;

        // Mask 10 is bits 2 and 8: a new member or a full invalidation. Bit 4 from setViewModel
        // alone updates no view, since only onClick uses the view model.
        if ((dirtyFlags & 10) != 0) {
            if (staff != null) {
                avatar = staff.getAvatar();
                last = staff.getLast();
                title = staff.getTitle();
                first = staff.getFirst();
            }
        }
        if ((dirtyFlags & 10) != 0) {
            DrawableLoader.loadAvatar(this.avatarImage, avatar, first, last);
            TextBindingAdapter.setText(this.firstNameText, first);
            TextBindingAdapter.setText(this.lastNameText, last);
            TextBindingAdapter.setText(this.titleText, title);
        }
        // The listener is attached only on a full invalidation, because the same handler object
        // serves every later member.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void setStaffMember(StaffMemberUI staffMember) {
        this.mStaffMember = staffMember;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setViewModel(StaffViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(46);
        requestRebind();
    }
}
