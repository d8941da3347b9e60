package forms;

import java.util.HashMap;

/** Layout tags of the forms modules' data-bound layouts (only the forms page is data bound). */
public abstract class FormsLayouts {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(1);

    static {
        layoutIds.put(("layout/forms_fragment_0"), com.branelor.ruralvista.R.layout.forms_fragment);
    }
}
