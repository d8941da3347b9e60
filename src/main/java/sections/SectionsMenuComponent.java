package sections;

/**
 * Hilt entry point of SectionsMenuFragment (no members to inject): the fragment component implements it, and
 * the fragment's Hilt base class casts its generated component to it before injecting.
 */
public interface SectionsMenuComponent {
}
