package app.zalvalia;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the graded assessment module's data binder mapper. */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

    static {
        layoutIds.put("layout/choice_question_result_list_item_0", R.layout.choice_question_result_list_item);
        layoutIds.put("layout/graded_assessment_fragment_0", R.layout.graded_assessment_fragment);
        layoutIds.put("layout/text_question_result_list_item_0", R.layout.text_question_result_list_item);
    }
}
