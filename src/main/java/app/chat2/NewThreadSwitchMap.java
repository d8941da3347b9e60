/*
 * Builds a table sized to the number of ThreadType values, setting index 1 to 1 and index 0 to 2.
 * These are fixed slots, not lookups by ordinal.
 */
package app.chat2;

public abstract class NewThreadSwitchMap {
    public static final int[] $SwitchMap$app$chat2$ThreadType;

    static {
        int[] map = new int[ThreadType.values().length];
        try {
            ThreadType type = ThreadType.NewThread;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThreadType type = ThreadType.NewThread;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat2$ThreadType = map;
    }
}
