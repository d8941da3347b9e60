package staffdetails;

/**
 * Hilt entry point of StaffDetailBottomSheet: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface StaffDetailBottomSheet_GeneratedInjector {
    void injectStaffDetailBottomSheet(com.branelor.media.staff.ui.details.StaffDetailBottomSheet staffDetailBottomSheet);
}
