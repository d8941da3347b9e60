package messaging

import com.branelor.api.provider.socket.models.Message
import com.google.gson.JsonParser

/**
 * Reads a socket frame: its type, its subscription id ("id" or Action Cable's "identifier") and its payload
 * ("payload" or "message"), kept as JSON text.
 */
object MessageParser {
    fun parse(text: String): Message? {
        val json = try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        val type = MessageType.fromWireType(json.get("type")?.takeIf { it.isJsonPrimitive }?.asString) ?: return null
        val identifier = (json.get("id") ?: json.get("identifier"))?.takeIf { it.isJsonPrimitive }?.asString
        val body = (json.get("payload") ?: json.get("message"))?.takeIf { !it.isJsonNull }?.let {
            if (it.isJsonPrimitive) it.asString else it.toString()
        }
        return Message(type, identifier, body)
    }
}
