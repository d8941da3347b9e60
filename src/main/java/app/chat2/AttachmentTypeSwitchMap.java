/*
 * Built once at class load: an int table indexed by AttachmentType ordinal in which IMAGE maps to
 * 1 and every other type stays 0.
 */
package app.chat2;

import app.attachments.AttachmentType;

public abstract class AttachmentTypeSwitchMap {
    public static final int[] $SwitchMap$app$attachments$AttachmentType;

    static {
        int[] map = new int[AttachmentType.values().length];
        try {
            map[AttachmentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$attachments$AttachmentType = map;
    }
}
