/*
 * Receives a Boolean from a WebView ValueCallback and does nothing further with it.
 */
package app.auth.flows;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean obj) {
        Boolean bool = obj;
    }
}
