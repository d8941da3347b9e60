/*
 * Logs the Safe Browsing initialization result and hands it to the login fragment; a null result
 * makes the non-null assertion throw.
 */
package app.auth.flows

import android.webkit.ValueCallback
import com.branelor.auth.login.ui.LoginFragment
import logging.LoggerHolder

class SafeBrowsingCallback(private val fragment: LoginFragment) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        LoggerHolder.logger.log("initialize Safe Browsing!: $value")
        fragment.onSafeBrowsingInitialized(value!!)
    }
}
