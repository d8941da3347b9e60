package app.android

/** Told by [DownloadReceiver] (its Play services mode) when the Google Play services package changed. */
fun interface PlayServicesPackageListener {
    fun onPlayServicesPackageChanged()
}
