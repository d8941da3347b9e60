package app.auth.flows;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
