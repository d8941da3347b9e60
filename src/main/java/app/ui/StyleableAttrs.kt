package app.ui

import com.branelor.ruralvista.R

/**
 * The attribute arrays the core custom views read their XML attributes with.
 */
object StyleableAttrs {
    @JvmField val OtpView: IntArray = R.styleable.OtpView
    @JvmField val permissionEmbedded: IntArray = R.styleable.PermissionEmbedded
    @JvmField val placeHolderView: IntArray = R.styleable.PlaceHolderView
    @JvmField val waitListProgressAttrs: IntArray = R.styleable.WaitListProgress
    @JvmField val waitProgressAttrs: IntArray = R.styleable.WaitProgress
}
