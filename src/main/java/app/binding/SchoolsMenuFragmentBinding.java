/*
 * Holds the views of the schools menu screen: two floating buttons, a class selection row with a
 * dropdown icon and title, an organization selector list, a sections list, unsubscribe controls,
 * titles and two dividers. The generated subclass passes each view in once, and the getters return
 * them under names that follow the layout ids.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SchoolsMenuFragmentBinding extends ViewDataBinding {
    public final FloatingActionButton closeButton;
    public final FloatingActionButton settingsButton;
    /**
     * Wraps the class selection row, found at layout id cl_select_class_wrapper.
     */
    public final ConstraintLayout selectClassWrapper;
    public final LinearLayoutCompat unsubscribeLayout;
    public final RecyclerView organizationSelector;
    public final RecyclerView sectionsMenu;
    public final AppCompatTextView allOrganizationsText;
    public final AppCompatTextView menuTitleText;
    public final AppCompatTextView myOrganizationsTitleText;
    public final MaterialTextView unsubscribeText;
    public final View divider;
    /**
     * The dropdown icon is a checked text view, so it can carry a checked state.
     */
    public final AppCompatCheckedTextView dropdownIcon;
    /**
     * The parameter order is the order in which the subclass passes the looked-up views;
     * reordering it without changing that call can swap views of the same type, such as the two
     * buttons or the two lists, with no cast error.
     */
    public SchoolsMenuFragmentBinding(Object bindingComponent, View root, FloatingActionButton closeButton, FloatingActionButton settingsButton, AppCompatCheckedTextView dropdownIcon, ConstraintLayout selectClassWrapper, LinearLayoutCompat unsubscribeLayout, RecyclerView organizationSelector, RecyclerView sectionsMenu, AppCompatTextView allOrganizationsText, AppCompatTextView menuTitleText, AppCompatTextView organizationTitleText, AppCompatTextView myOrganizationsTitleText, MaterialTextView unsubscribeText, View divider, View divider2) {
        // Zero observed local fields, so nothing on this screen is watched for changes.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
        this.dropdownIcon = dropdownIcon;
        this.selectClassWrapper = selectClassWrapper;
        this.unsubscribeLayout = unsubscribeLayout;
        this.organizationSelector = organizationSelector;
        this.sectionsMenu = sectionsMenu;
        this.allOrganizationsText = allOrganizationsText;
        this.menuTitleText = menuTitleText;
        this.organizationTitleText = organizationTitleText;
        this.myOrganizationsTitleText = myOrganizationsTitleText;
        this.unsubscribeText = unsubscribeText;
        this.divider = divider;
        this.divider2 = divider2;
    }

    /**
     * divider2 and organizationTitleText are assigned in the constructor like the fields above;
     * only their declarations come later.
     */
    public final View divider2;

    public final AppCompatTextView organizationTitleText;


    // the views under their layout ids, as the sections menu's click handler reads them
    public View getVDivider() { return divider; }
    public RecyclerView getRvMediaMenuOrganizationSelector() { return organizationSelector; }
    public View getVDivider2() { return divider2; }
    public AppCompatTextView getTvAllOrganizations() { return allOrganizationsText; }
    public LinearLayoutCompat getLlUnsubscribeOrganizations() { return unsubscribeLayout; }
    public AppCompatTextView getTvMyOrganizationsTitle() { return myOrganizationsTitleText; }
    public ConstraintLayout getClSelectClassWrapper() { return selectClassWrapper; }
    public AppCompatTextView getTvMediaMenuMenuTitle() { return menuTitleText; }
}
