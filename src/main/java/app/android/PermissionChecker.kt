package app.android

import android.content.pm.PackageManager
import androidx.fragment.app.a0_2
import c0.f_2

class PermissionChecker() : Marker {
    fun checkPermission(
        fragment: a0_2,
        permission: String,
        requestPermission: (String) -> Unit,
        permissionGranted: () -> Unit,
        shouldShowRequestPermissionRationale: (String) -> Unit,
    ) {
        val hasPermission = f_2.a(
            fragment.c0(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            permissionGranted()
        } else if (fragment.i0(permission)) {
            shouldShowRequestPermissionRationale(permission)
        } else {
            requestPermission(permission)
        }
    }
}
