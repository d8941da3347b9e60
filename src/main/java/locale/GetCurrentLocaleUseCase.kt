package locale

import java.util.Locale

/**
 * The language the app asks the servers for: the device's language, as the servers name it ([CurrentLocale.code],
 * e.g. "en", "es", "zh-cn"), with the device locale's own tag ([CurrentLocale.locale], e.g. "en-US").
 */
class GetCurrentLocaleUseCase {

    /** The current locale: [code] for the servers' `locale` parameter, [locale] as the device names it. */
    data class CurrentLocale(
        val code: String,
        val locale: String,
    )

    fun getCurrentLocale() = invoke()

    operator fun invoke(): CurrentLocale {
        val device = Locale.getDefault()
        // Chinese gets a region suffix, "cn" unless the country is "cn" or "tw"
        val code = if (device.language == Locale("zh").language) {
            "${device.language}-${
                when (val country = device.country.lowercase()) {
                    "cn", "tw" -> country
                    else -> "cn"
                }
            }"
        } else {
            device.language
        }
        return CurrentLocale(code = code, locale = device.toLanguageTag())
    }
}
