/*
 * Holds settings for one named preferences DataStore, namely its fixed name, migration producer,
 * coroutine scope and a lock object, next to a volatile instance slot that starts out null.
 */
package app.labels

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

public class SessionSettingsStore(
    produceMigrations: Function1<*, *>,
    scope: CoroutineScope
) {
    @Volatile
    public var instance: DataStore<Preferences>? = null

    public val name: String = "firebase_session_settings"

    public val produceMigrations: Function1<*, *> = produceMigrations

    public val scope: CoroutineScope = scope

    public val lock: Any = Any()
}
