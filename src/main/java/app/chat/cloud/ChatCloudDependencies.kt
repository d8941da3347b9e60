/*
 * Groups a HomeSectionApi and a ChatMapper into one read-only dependency holder.
 */
package app.chat.cloud

import app.home.api.HomeSectionApi
import app.chat2.ChatMapper

class ChatCloudDependencies(
    val cloudDataSource: HomeSectionApi,
    val mapper: ChatMapper
)
