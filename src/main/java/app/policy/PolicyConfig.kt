/*
 * Holds a flag set taken from DefaultFlags.INSTANCE and an insertion-ordered violations map; the
 * shared DEFAULT instance is created only after Threads.prepare() has run.
 */
package app.policy

import base.DefaultFlags
import base.Threads

import java.util.LinkedHashMap

class PolicyConfig {
    @JvmField
    val flags: Set<*> = DefaultFlags.INSTANCE

    @JvmField
    val violations: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    companion object {
        @JvmField
        val DEFAULT: PolicyConfig

        init {
            Threads.prepare()
            DEFAULT = PolicyConfig()
        }
    }
}
