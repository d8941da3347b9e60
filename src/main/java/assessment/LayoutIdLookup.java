/*
 * Maps the data-binding layout tags of the submit-assessment screens to their layout resource ids.
 * The static block fills the map once, when the class is first used. Each key is "layout/" plus
 * the layout file name plus "_0".
 */
package assessment;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the submit assessment module's data binder mapper. */
public abstract class LayoutIdLookup {
    /**
     * A `get` for a tag that isn't listed returns null.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(13);

    static {
        // Entries are in alphabetical order by tag. For example, "layout/question_short_answer_0"
        // maps to R.layout.question_short_answer; the key differs from the resource name only by
        // its prefix and suffix.
        layoutIds.put("layout/dropdown_choice_item_0", R.layout.dropdown_choice_item);
        layoutIds.put("layout/dropdown_header_item_0", R.layout.dropdown_header_item);
        layoutIds.put("layout/multi_choice_simple_item_0", R.layout.multi_choice_simple_item);
        layoutIds.put("layout/question_long_answer_0", R.layout.question_long_answer);
        layoutIds.put("layout/question_multi_choice_answer_0", R.layout.question_multi_choice_answer);
        layoutIds.put("layout/question_short_answer_0", R.layout.question_short_answer);
        layoutIds.put("layout/question_single_choice_answer_0", R.layout.question_single_choice_answer);
        layoutIds.put("layout/save_and_exit_dialog_0", R.layout.save_and_exit_dialog);
        layoutIds.put("layout/single_choice_simple_item_0", R.layout.single_choice_simple_item);
        layoutIds.put("layout/submit_assessment_dialog_0", R.layout.submit_assessment_dialog);
        layoutIds.put("layout/submit_assessment_fragment_0", R.layout.submit_assessment_fragment);
        layoutIds.put("layout/submit_question_header_0", R.layout.submit_question_header);
        layoutIds.put("layout/unable_to_save_dialog_0", R.layout.unable_to_save_dialog);
    }
}
