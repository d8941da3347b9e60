package app.form

data class AnswerOption(val questionId:Int,
                        val id: Int,
                        val title: String,
                        var isSelected: Boolean = false)
