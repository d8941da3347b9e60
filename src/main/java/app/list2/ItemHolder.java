/*
 * Wraps one mutable ArrayList, empty at construction, that callers fill directly.
 */
package app.list2;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items = new ArrayList();
}
