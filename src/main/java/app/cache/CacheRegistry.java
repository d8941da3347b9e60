/*
 * Holds one static, raw-typed HashMap, created with initial capacity zero and shared by every
 * caller.
 */
package app.cache;

import java.util.HashMap;

public abstract class CacheRegistry {
   public static final HashMap entries = new HashMap(0);
}
