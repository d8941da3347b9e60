/*
 * Abstract data-binding base for the settings screen. It holds seven cards, an action button,
 * three material texts, a plain value text view, the toolbar, the view model and a version string.
 * Public getters give screen-specific names to the generic fields, and setDebugVersion stores the
 * version text and forces a full rebind.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.SettingsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    /**
     * Not final and not a view; setDebugVersion writes it and getDebugVersion reads it.
     */
    public String currentText;
    public final MaterialCardView fifthCard;
    public final MaterialTextView firstText;
    public final MaterialCardView firstCard;
    public final MaterialCardView fourthCard;
    public final MaterialTextView secondText;
    public final MaterialCardView secondCard;
    public final MaterialCardView seventhCard;
    public final MaterialCardView sixthCard;
    public final MaterialTextView thirdText;
    public final MaterialCardView thirdCard;
    public final MaterialToolbar toolbar;
    public SettingsViewModel viewModel;
    public final TextView valueText;

    public SettingsBinding(Object obj, View view, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialCardView sixthCard, MaterialButton actionButton, MaterialCardView seventhCard, MaterialToolbar toolbar, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, TextView textView) {
        // Three observable-field slots are reserved for the values a subclass watches.
        super(obj, view, 3);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.actionButton = actionButton;
        this.seventhCard = seventhCard;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.valueText = textView;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    // The settings screen's names for its views and its version line
    public MaterialToolbar getMtb() { return toolbar; }

    public MaterialCardView getLanguageMenuItem() { return firstCard; }

    public MaterialCardView getSchoolsMenuItem() { return secondCard; }

    public MaterialCardView getAccountMenuItem() { return thirdCard; }

    /**
     * Returns the same card as getAccountMenuItem, so both names refer to one view.
     */
    public MaterialCardView getCvMyOrganizations() { return thirdCard; }

    /**
     * Returns the same card as getSchoolsMenuItem.
     */
    public MaterialCardView getCvDefaultSchool() { return secondCard; }

    public MaterialCardView getNotificationsMenuItem() { return fourthCard; }

    public MaterialCardView getPrivacyMenuItem() { return seventhCard; }

    public MaterialButton getLogoutMenuItem() { return actionButton; }

    public String getDebugVersion() { return currentText; }

    public void setDebugVersion(String versionName) {
        currentText = versionName;
        // invalidateAll marks every binding expression dirty and requests a rebind, so expressions
        // that read currentText are evaluated again.
        invalidateAll();
    }
}
