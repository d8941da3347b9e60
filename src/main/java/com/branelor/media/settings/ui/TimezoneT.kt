package com.branelor.media.settings.ui

/** A time zone as the time-zone list shows it. */
typealias TimezoneT = ui.timezone.TimeZoneUI
