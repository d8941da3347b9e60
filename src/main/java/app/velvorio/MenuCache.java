/*
 * Provides one shared static HashMap, empty at start, that any code can read or fill.
 */
package app.velvorio;

import java.util.HashMap;

public abstract class MenuCache {
    public static final HashMap cache = new HashMap(0);
}
