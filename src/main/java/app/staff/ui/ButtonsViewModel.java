package app.staff.ui;

import androidx.lifecycle.u1_2;
import androidx.lifecycle.w0_2;

/**
 * ViewModel for handling the buttons UI state.
 */
public final class ButtonsViewModel extends u1_2 {

    // --- Properties ---

    /**
     * LiveData for managing the loading state of the UI.
     */
    public final w0_2 loadingState = new w0_2();

    /**
     * Alias of the loading state.
     */
    public final w0_2 loadingStateAlias = loadingState;

    /**
     * LiveData for managing error states.
     */
    public final w0_2 errorState = new w0_2();

    /**
     * LiveData for managing success states.
     */
    public final w0_2 successState = new w0_2();

    /**
     * LiveData for managing the empty state of lists or views.
     */
    public final w0_2 emptyState = new w0_2();

}
