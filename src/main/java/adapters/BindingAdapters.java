/*
 * Static binding adapters that style a graded question's views from its ResultType. resultColor
 * picks one color per result. bindChip uses that color as the chip's fill and also picks the
 * chip's label, bindContainer uses it as a faint card background, and bindTint uses it as the text
 * color. bindStatus writes the points as given over possible. A null result hides the chip, clears
 * the card background and empties the status text.
 */
package adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import assessment.ChoiceQuestionResultUI;
import assessment.ResultType;

import com.branelor.ruralvista.R;
import com.google.android.material.chip.Chip;

/**
 * Binding adapters of a graded question: the result (correct, partial credit, incorrect) names its chip, colors its
 * card and the student's answer, and the status line gives the points.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Only CORRECT and INCORRECT have their own colors; every other value, partial credit
     * included, falls through to the purple one.
     */
    private static int resultColor(View view, ResultType type) {
        if (type == ResultType.CORRECT) {
            return ContextCompat.getColor(view.getContext(), R.color.teal60);
        } else if (type == ResultType.INCORRECT) {
            return ContextCompat.getColor(view.getContext(), R.color.colorError);
        }
        return ContextCompat.getColor(view.getContext(), R.color.primaryPurple);
    }

    public static void bindChip(Chip chip, ResultType type) {
        if (type == null) {
            chip.setVisibility(View.GONE);
            return;
        }
        chip.setVisibility(View.VISIBLE);
        int text;
        if (type == ResultType.CORRECT) {
            text = R.string.result_correct;
        } else if (type == ResultType.INCORRECT) {
            text = R.string.result_incorrect;
        } else {
            // Any result that is neither CORRECT nor INCORRECT is labelled as partial credit,
            // matching the color fallback in resultColor.
            text = R.string.result_partial_credit;
        }
        chip.setText(text);
        chip.setChipBackgroundColor(ColorStateList.valueOf(resultColor(chip, type)));
    }

    // The card takes a light shade of the result's color.
    public static void bindContainer(View container, ResultType type) {
        if (type == null) {
            container.setBackground(null);
            return;
        }
        // An alpha of 0x1A is 26 out of 255, about 10% opacity, so the card gets a light tint of
        // the chip's color.
        container.setBackgroundColor(ColorUtils.setAlphaComponent(resultColor(container, type), 0x1A));
    }

    // "given/possible points"
    public static void bindStatus(TextView view, ChoiceQuestionResultUI result) {
        if (result == null) {
            view.setText(null);
            return;
        }
        String points = result.getPointsGiven() + "/" + result.getMaxPoints();
        // The plural form is chosen by the maximum points, not the points given. For 3 of 5 points
        // the quantity is 5, and the already formatted "3/5" fills the string's placeholder.
        view.setText(view.getResources().getQuantityString(R.plurals.points, result.getMaxPoints(), points));
    }

    public static void setVisibleIf(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no room in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindTint(TextView view, ResultType type) {
        // A null result leaves the text color as it is.
        if (type != null) {
            view.setTextColor(resultColor(view, type));
        }
    }
}
