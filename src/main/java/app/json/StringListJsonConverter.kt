/*
 * Decodes a JSON array of strings with Gson. It returns an empty list when parsing throws or Gson
 * yields null, because the !! turns null into a caught exception.
 */
package app.json

import com.google.gson.Gson

class StringListJsonConverter {
    private val gson = Gson()

    fun parseStringList(value: String): List<String> {
        return try {
            val type = StringListTypeToken().type
            gson.fromJson<List<String>>(value, type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }
}
