package app.chat.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

//association object attached to a MessageEntity
@Entity(tableName = "association")
data class AssociationEntity(
    @PrimaryKey
    val id: String,
    val title: String,
    val type: String
)
