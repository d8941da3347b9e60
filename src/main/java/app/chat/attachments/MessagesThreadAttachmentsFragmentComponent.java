package app.chat.attachments;

/** Injector of {@code MessagesThreadAttachmentsFragment}: the fragment component implements it (Hilt's generated injector, written by hand). */
public interface MessagesThreadAttachmentsFragmentComponent {
}
