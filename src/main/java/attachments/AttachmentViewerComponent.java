package attachments;

/** The injector the attachment viewer's fragment component implements (the fragment has no injected fields). */
public interface AttachmentViewerComponent {
}
