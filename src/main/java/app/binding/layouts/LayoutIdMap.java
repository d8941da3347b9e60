package app.binding.layouts;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** The forms v2 list module's layouts by their binding tag (what its DataBinderMapperImpl.getLayoutId looks up). */
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/forms_v2_list_fragment_0", R.layout.forms_v2_list_fragment);
        layoutIds.put("layout/forms_v2_list_item_0", R.layout.forms_v2_list_item);
    }
}
