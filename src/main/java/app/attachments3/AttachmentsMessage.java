/*
 * Empty marker type, implemented in this package by ShowErrorMessage and ShowSuccessMessage.
 */
package app.attachments3;

public interface AttachmentsMessage {
}
