/*
 * Describes one stream item: its type, poster, class and term, with the message content held as a
 * FragmentViewModelProvider.
 */
package app.stream.data

import common.FragmentViewModelProvider

data class StreamDomain(
    val id : String,
    val type : StreamType,
    val message: FragmentViewModelProvider,
    val streamObjectId: String,
    val classId : String,
    val districtId : String,
    val postedBy: PostedBy,
    val term : String,
    val instructions : String,
    val name : String
)
