/*
 * Data-binding base for the choice-question result row: the generated subclass hands in the row's
 * chip, avatar and text views, and this class keeps them with the result item they show. setItem
 * stores the item and calls invalidateAll, so the row is bound again from the new item. inflate
 * builds the binding for choice_question_result_list_item through DataBindingUtil.
 */
package zalvalia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import assessment.ChoiceQuestionResultUI;

import com.branelor.ruralvista.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResultBindingBase extends ViewDataBinding {
    public final Chip chip;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView correctAnswerText;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;
    public final MaterialTextView answerLabel;
    public final MaterialTextView yourAnswerText;
    public ChoiceQuestionResultUI result;

    public ResultBindingBase(Object bindingComponent, View root, Chip chip, AppCompatImageView avatarImage, MaterialTextView correctAnswerText, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText, MaterialTextView answerLabel, MaterialTextView yourAnswerText) {
        // Zero local observable fields, so changes made inside the item are never watched; only a
        // new setItem call rebinds the row.
        super(bindingComponent, root, 0);
        this.chip = chip;
        this.avatarImage = avatarImage;
        this.correctAnswerText = correctAnswerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.answerLabel = answerLabel;
        this.yourAnswerText = yourAnswerText;
    }

    public ChoiceQuestionResultUI getItem() {
        return this.result;
    }

    public void setItem(ChoiceQuestionResultUI item) {
        this.result = item;
        // invalidateAll marks every binding dirty, so the whole row is redrawn even when only one
        // field of the item changed.
        invalidateAll();
    }

    public static ResultBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The caller decides through attachToRoot whether the inflated row is added to root right
        // away.
        return DataBindingUtil.inflate(inflater, R.layout.choice_question_result_list_item, root, attachToRoot);
    }
}
