package app.common

import android.os.Bundle

/**
 * The prologue of a Safe Args `fromBundle`: [paramName] names the bundle parameter, the bundle gets the class
 * loader of [argsClass] (so parcelable arguments can be read), then it says whether [key] is present.
 */
fun Bundle.containsArgument(paramName: String, argsClass: Class<*>, key: String): Boolean {
    setClassLoader(argsClass.classLoader)
    return containsKey(key)
}
