package app.classwork.list;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the classwork module's data binder mapper. */
public abstract class ClassworkLayoutIds {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(3);

    static {
        layoutIdsByTag.put("layout/assessment_list_item_0", R.layout.assessment_list_item);
        layoutIdsByTag.put("layout/assignment_list_item_0", R.layout.assignment_list_item);
        layoutIdsByTag.put("layout/classwork_list_fragment_0", R.layout.classwork_list_fragment);
    }
}
