package classes;

import java.util.HashMap;

/** Layout tag to layout id lookup of the rooms classes provider module's data binder mapper: the module has no layouts. */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
