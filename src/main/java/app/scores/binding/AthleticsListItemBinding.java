/*
 * Data binding for one game card in the athletics list: the constructor keeps each view in a final
 * field, setAthleticScore stores the game and schedules a full rebind, and setViewModel stores the
 * view model the layout can read. inflate builds the card from its layout through DataBindingUtil.
 */
package app.scores.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import athletics.AthleticsScoreSchedule;

import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/** Binding of athletics_list_item: a game's card (teams and scores, title, date and time, its actions when opened). */
public abstract class AthleticsListItemBinding extends ViewDataBinding {

    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final ConstraintLayout container;
    public final LinearLayout favoriteLayout;
    public final ImageView arrowView;
    public final LinearLayout scoreLinesLayout;
    public final TextView addressView;
    public final TextView awayTeamView;
    public final TextView awayScoreView;
    public final TextView dateText;
    public final TextView homeTeamView;
    public final TextView homeScoreView;
    public final TextView timeText;
    public final TextView titleView;

    protected AthleticsScoreSchedule mAthleticScore;
    protected AthleticsViewModel mViewModel;

    protected AthleticsListItemBinding(Object _bindingComponent, View _root, MaterialButton buttonOne, MaterialButton buttonTwo,
            MaterialButton buttonThree, ConstraintLayout container, LinearLayout favoriteLayout, ImageView arrowView,
            LinearLayout scoreLinesLayout, TextView addressView, TextView awayTeamView, TextView awayScoreView, TextView dateText,
            TextView homeTeamView, TextView homeScoreView, TextView timeText, TextView titleView) {
        // 0: this base class registers no observed local fields with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.container = container;
        this.favoriteLayout = favoriteLayout;
        this.arrowView = arrowView;
        this.scoreLinesLayout = scoreLinesLayout;
        this.addressView = addressView;
        this.awayTeamView = awayTeamView;
        this.awayScoreView = awayScoreView;
        this.dateText = dateText;
        this.homeTeamView = homeTeamView;
        this.homeScoreView = homeScoreView;
        this.timeText = timeText;
        this.titleView = titleView;
    }

    /** The game shown; the whole card rebinds on it. */
    public void setAthleticScore(AthleticsScoreSchedule athleticScore) {
        this.mAthleticScore = athleticScore;
        // invalidateAll marks every binding dirty and schedules a rebind, so changing the game
        // refreshes all of the card's views, not just those tied to the score.
        invalidateAll();
    }

    public AthleticsScoreSchedule getAthleticScore() {
        return mAthleticScore;
    }

    public void setViewModel(AthleticsViewModel viewModel) {
        // Unlike setAthleticScore this does not call invalidateAll, so setting the view model
        // alone schedules no rebind.
        this.mViewModel = viewModel;
    }

    public AthleticsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static AthleticsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for this layout and returns it typed by the
        // assignment; with attachToRoot true the card is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.athletics_list_item, root, attachToRoot);
    }
}
