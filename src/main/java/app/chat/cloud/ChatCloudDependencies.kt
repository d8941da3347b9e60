package app.chat.cloud

import app.home.api.HomeSectionApi
import mapping.ChatMapper

class ChatCloudDependencies(
    val cloudDataSource: HomeSectionApi,
    val mapper: ChatMapper
)
