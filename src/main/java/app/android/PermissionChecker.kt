/*
 * Routes a runtime permission check to one of three callbacks: granted, show rationale, or
 * request.
 */
package app.android

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionChecker() : Marker {
    fun checkPermission(
        fragment: Fragment,
        permission: String,
        requestPermission: (String) -> Unit,
        permissionGranted: () -> Unit,
        shouldShowRequestPermissionRationale: (String) -> Unit,
    ) {
        val hasPermission = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
        // The rationale branch runs only for a permission not yet granted, and the request
        // callback runs only when no rationale is due.
        if (hasPermission) {
            permissionGranted()
        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
            shouldShowRequestPermissionRationale(permission)
        } else {
            requestPermission(permission)
        }
    }
}
