/*
 * Exposes one shared AttachmentsHelper that is created when the class is initialized.
 */
package app.resolution;

import app.attachments2.AttachmentsHelper;

public final class DefaultHolder {
    public static final AttachmentsHelper defaultInstance = new AttachmentsHelper();
}
