/*
 * Keeps the List<AttachmentEntity> type argument so Gson can deserialize attachment lists.
 */
package app.chat.model2

import com.google.gson.reflect.TypeToken

class AttachmentListType :TypeToken<List<AttachmentEntity>>()
