package documents2

import androidx.fragment.app.Fragment
import app.android.PermissionChecker

/** [PermissionChecker.checkPermission] under the names the documents sheet gives its callbacks. */
fun PermissionChecker.checkPermission(
    fragment: Fragment,
    permission: String,
    checkedCallback: (String) -> Unit,
    onGranted: () -> Unit,
    noRationaleCallback: (String) -> Unit,
) = checkPermission(fragment, permission, checkedCallback, onGranted, noRationaleCallback)
