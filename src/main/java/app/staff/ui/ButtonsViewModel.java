package app.staff.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel for handling the buttons UI state.
 */
public final class ButtonsViewModel extends ViewModel {

    // --- Properties ---

    /**
     * LiveData for managing the loading state of the UI.
     */
    public final MutableLiveData loadingState = new MutableLiveData();

    /**
     * Alias of the loading state.
     */
    public final MutableLiveData<android.content.Intent> loadingStateAlias = loadingState;

    /**
     * LiveData for managing error states.
     */
    public final MutableLiveData errorState = new MutableLiveData();

    /**
     * LiveData for managing success states.
     */
    public final MutableLiveData successState = new MutableLiveData();

    /**
     * LiveData for managing the empty state of lists or views.
     */
    public final MutableLiveData emptyState = new MutableLiveData();

    /**
     * The staff member shown: the details binding reads it as the error state.
     */
    public final MutableLiveData staffMember = errorState;

    /**
     * The shown member's position in the directory list.
     */
    public final MutableLiveData staffId = new MutableLiveData();

    /**
     * The member's contact buttons: the button's text resource to the phone number, address or link.
     */
    public final MutableLiveData contactOptions = new MutableLiveData();

}
