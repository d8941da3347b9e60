package app.platform.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersionUtils {

    // Looks up the extension level for each platform release from R onwards
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    fun isAtLeastTiramisu(): Boolean {
        // Preview builds keep the previous SDK_INT and report the upcoming codename instead of "REL"
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                        Build.VERSION.CODENAME != "REL" &&
                        (Build.VERSION.CODENAME.uppercase(Locale.ROOT) >=
                                "Tiramisu".uppercase(Locale.ROOT))
                )
    }
}
