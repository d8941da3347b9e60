/*
 * Fills typeMap so that typeMap[type.ordinal()] gives 1 to 4 for the four listed MessageType
 * constants, and 0 for every other constant.
 */
package app.message;

import messaging.MessageType;

public abstract class MessageTypeMap {
    // Case index for each MessageType, looked up by ordinal.
    public static final int[] typeMap;

    static {
        int[] ordinals = new int[MessageType.values().length];
        // A NoSuchFieldError for a constant absent at runtime is swallowed, and the table is still
        // built for the rest.
        try {
            ordinals[MessageType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MessageType.WELCOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MessageType.CONFIRMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MessageType.PING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        typeMap = ordinals;
    }
}
