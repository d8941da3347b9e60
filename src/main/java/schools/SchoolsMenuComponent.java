package schools;

/**
 * Hilt entry point of SchoolsMenuBottomSheetDialog (no members to inject): the fragment component implements it, and
 * the dialog's Hilt base class casts its generated component to it.
 */
public interface SchoolsMenuComponent {
}
