package app.chat.model2

import com.google.gson.Gson

class ChatJsonParser {
    //gson converts json into objects
    private val gson=Gson()

    fun parseAttachments(json:String):List<AttachmentEntity>{
        //trying to convert json string into a list of attachments
       return try{
            val type =AttachmentListType().type
           gson.fromJson<List<AttachmentEntity>>(json,type)
            //catches error and return empty list
        }catch (e:Exception){
            emptyList()
        }
    }
}
