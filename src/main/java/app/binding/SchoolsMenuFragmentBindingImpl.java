/*
 * Binds the schools menu screen without any data. The constructor looks up the layout's views and
 * hands them to the parent, and executeBindings has nothing to set, so a binding pass only clears
 * the pending flag. A new instance sets one dirty bit in its constructor, so hasPendingBindings
 * reports true until the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class SchoolsMenuFragmentBindingImpl extends SchoolsMenuFragmentBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = ~0L;

    public SchoolsMenuFragmentBindingImpl(View root) {
        // Sixteen slots: slot 0 is the root layout, found by its binding tag, and slots 1 to 15
        // come from the ids in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, viewIds));
    }

    // Receives the layout's views, mapped once, indexed as in viewIds.
    private SchoolsMenuFragmentBindingImpl(View root, Object[] views) {
        // Each index matches an entry in viewIds; for example, views[14] is the close button at
        // b_close and views[15] is the settings button at b_settings.
        super(null, root, (FloatingActionButton) views[14], (FloatingActionButton) views[15], (AppCompatCheckedTextView) views[4], (ConstraintLayout) views[2], (LinearLayoutCompat) views[8], (RecyclerView) views[6], (RecyclerView) views[13], (AppCompatTextView) views[11], (AppCompatTextView) views[12], (AppCompatTextView) views[3], (AppCompatTextView) views[1], (MaterialTextView) views[10], (View) views[5], (View) views[7]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    static {
        // Slot numbers are positions in the array that mapBindings fills, so changing one here
        // requires changing the matching cast in the constructor.
        viewIds.put(R.id.tv_my_organizations_title, 1);
        viewIds.put(R.id.cl_select_class_wrapper, 2);
        viewIds.put(R.id.tv_media_menu_organization_title, 3);
        viewIds.put(R.id.cb_media_menu_organization_dropdown_icon, 4);
        viewIds.put(R.id.v_divider, 5);
        viewIds.put(R.id.rv_media_menu_organization_selector, 6);
        viewIds.put(R.id.v_divider_2, 7);
        viewIds.put(R.id.ll_unsubscribe_organizations, 8);
        viewIds.put(R.id.iv_selected_org, 9);
        viewIds.put(R.id.tv_unsubscribe_organization, 10);
        viewIds.put(R.id.tv_all_organizations, 11);
        viewIds.put(R.id.tv_media_menu_menu_title, 12);
        viewIds.put(R.id.rv_sections_menu_fragment, 13);
        viewIds.put(R.id.b_close, 14);
        viewIds.put(R.id.b_settings, 15);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled here.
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
            // A single bit is enough because executeBindings treats every pending state the same
            // way.
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
