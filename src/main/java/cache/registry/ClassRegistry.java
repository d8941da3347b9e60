/*
 * Holds one shared, initially empty, raw HashMap in a static field.
 */
package cache.registry;

import java.util.HashMap;

public abstract class ClassRegistry {

    public static final HashMap entries = new HashMap<>(0);
}
