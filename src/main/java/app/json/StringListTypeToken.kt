/*
 * Captures the generic List<String?> type so Gson can read it at runtime despite type erasure.
 */
package app.json

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>>()
