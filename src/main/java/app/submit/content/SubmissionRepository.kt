package app.submit.content

import app.chat.threadinfo.ClassDataMapper
import app.submit.api.SubmissionContentApi

class SubmissionRepository(
    val api: SubmissionContentApi,
    val mapper: ClassDataMapper
)
