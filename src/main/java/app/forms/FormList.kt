package app.forms

class FormList (
    val total:Int,
    val forms:List<FormV2Element>
)
