/*
 * Pairs one stream item with its class name and ward.
 */
package app.stream.data

data class StreamDetails(
    val stream : StreamDomain,
    val className : String,
    val ward : StreamWard
)
