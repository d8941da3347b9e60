package forms;

import com.branelor.forms.ui.RoomsFormsFragment;

/** Hilt injector of {@link RoomsFormsFragment}: the fragment component implements it. */
public interface FormsFragmentComponent {
    void injectRoomsFormsFragment(RoomsFormsFragment roomsFormsFragment);
}
