package app.listeners;

import androidx.fragment.app.FragmentManager;

import app.scores.binding.AthleticsListItemBinding;
import athletics3.AthleticsActionHandler;

import com.branelor.media.athletics.ui.AthleticsFragment;

/**
 * What a game card's binding implements for the clicks of its action buttons: the card's game goes to the athletics
 * screen's action for the button (source 1 share, 2 add to the calendar, 3 directions to the game's place).
 */
public interface BindingTarget extends ClickCallback {

    @Override
    default void onClick(int sourceId) {
        AthleticsListItemBinding binding = (AthleticsListItemBinding) this;
        if (binding.getAthleticScore() == null) {
            return;
        }
        AthleticsFragment fragment = FragmentManager.findFragment(binding.getRoot());
        int kind = sourceId == 1 ? 4 : sourceId == 3 ? 5 : 6;
        new AthleticsActionHandler(fragment, kind).invoke(binding.getAthleticScore());
    }
}
