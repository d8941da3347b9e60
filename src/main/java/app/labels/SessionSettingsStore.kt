package app.labels

import app.coroutines.RefreshScope
import kotlin.jvm.functions.Function1
import app.store.SettingsDataStore

public class SessionSettingsStore(
    produceMigrations: Function1<*, *>,
    scope: RefreshScope
) {
    @Volatile
    public var instance: SettingsDataStore? = null

    public val name: String = "firebase_session_settings"

    public val produceMigrations: Function1<*, *> = produceMigrations

    public val scope: RefreshScope = scope

    public val lock: Any = Any()
}
