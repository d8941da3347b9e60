package app.repository2

import app.chat.threadinfo.ClassDataMapper
import app.media.forms.FormsApi

class FeedRepository(
    val mapper: ClassDataMapper,
    val api: FormsApi
)
