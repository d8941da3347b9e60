/*
 * Binds the thread settings screen, which has no bound expressions. The constructor maps thirteen
 * slots, with the root at 0 and twelve views by id, and passes seven of them to the base class. It
 * then schedules one pass, whose only work is clearing the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ChatSettingsBinding extends ChatSettingsBaseBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cardTranslateOption, 3);
        sViewsWithIds.put(R.id.switchTranslateMessages, 4);
        sViewsWithIds.put(R.id.cardMembers, 5);
        sViewsWithIds.put(R.id.tvMembersTitle, 6);
        sViewsWithIds.put(R.id.tvMembersSubtitle, 7);
        sViewsWithIds.put(R.id.rvMembers, 8);
        sViewsWithIds.put(R.id.cardAttachments, 9);
        sViewsWithIds.put(R.id.tvAttachmentsLabel, 10);
        sViewsWithIds.put(R.id.tvSeeAllAttachments, 11);
        // Slot 12 is the highest index, hence the count 13 given to mapBindings. Each index here
        // must match the cast that reads it.
        sViewsWithIds.put(R.id.rvAttachments, 12);
    }
    public ChatSettingsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private ChatSettingsBinding(View view, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: the subtitle (7) comes
        // before the title (6). Both recyclers share a type, and so do all three labels, so a swap
        // would compile yet wire the wrong view.
        super(null, view, (RecyclerView) bindings[8], (RecyclerView) bindings[12], (SwitchMaterial) bindings[4], (MaterialToolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[11]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // These casts store nothing but still run, so a view of another type under these ids fails
        // at construction.
        CardView attachmentsCard = (CardView) bindings[9];
        CardView membersCard = (CardView) bindings[5];
        CardView translateOptionCard = (CardView) bindings[3];
        RecyclerView attachmentsRecycler = (RecyclerView) bindings[12];
        RecyclerView membersRecycler = (RecyclerView) bindings[8];
        SwitchMaterial translateSwitch = (SwitchMaterial) bindings[4];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        TextView attachmentsLabel = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because hasPendingBindings tests only for nonzero and
            // executeBindings binds nothing.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
