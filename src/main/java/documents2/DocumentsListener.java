package documents2;

/**
 * Hilt's generated injector of DocumentDetailsFragment (no members to inject): the fragment component of the
 * app's graph implements it, and the fragment's Hilt base casts its component to it.
 */
public interface DocumentsListener {
}
