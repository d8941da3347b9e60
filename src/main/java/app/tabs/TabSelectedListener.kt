package app.tabs

import com.google.android.material.tabs.TabLayout

/** A tab layout's selection listener, as the app's merged tab listener implements it. */
typealias TabSelectedListener = TabLayout.OnTabSelectedListener
