/*
 * Gson type token that deserializes a JSON object into a String-keyed BadgeDTO map.
 */
package badges.remote

import com.branelor.badges.remote.models.BadgeDTO
import com.google.gson.reflect.TypeToken

class BadgeMapTypeToken : TypeToken<Map<String, BadgeDTO>>()
