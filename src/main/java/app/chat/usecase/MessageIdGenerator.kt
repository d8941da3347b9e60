package app.chat.usecase

import java.util.UUID

/** The client-side id a message is sent with (its delivery id): the api answers a resend of a delivered id with the stored message. */
object MessageIdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
