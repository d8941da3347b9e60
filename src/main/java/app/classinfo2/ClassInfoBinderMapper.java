/*
 * Maps the tag key of each of the two layouts, class info fragment and teacher list item, to its
 * layout resource id.
 */
package app.classinfo2;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class ClassInfoBinderMapper {
    public static final HashMap layoutIds = new HashMap(2);

    static {
        layoutIds.put("layout/class_info_fragment_0", Integer.valueOf (R.layout.class_info_fragment));
        layoutIds.put("layout/teacher_list_item_0", Integer.valueOf (R.layout.teacher_list_item));
    }
}
