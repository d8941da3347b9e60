package app.data

import assignments.api.AssignmentApi
import attachments.mapping.AttachmentMapper

class ApiMapperHolder(val api: AssignmentApi, val mapper: AttachmentMapper)
