package roominfo;

import java.util.HashMap;

/** Layout tag to layout id lookup of the rooms info provider module's data binder mapper: the module has no layouts. */
public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
