package app.school.model

data class Filter(
    val id: Long,
    val name: String,
    val position: Int
)
