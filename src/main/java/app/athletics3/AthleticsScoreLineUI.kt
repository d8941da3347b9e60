package app.athletics3

data class AthleticsScoreLineUI(
    val id : String,
    val text: String,
    val isPrimary: Boolean) {

    // Fields are combined in id, isPrimary, text order
    override fun hashCode(): Int {
        return (id.hashCode() * 31 + isPrimary.hashCode()) * 31 + text.hashCode()
    }

    override fun toString(): String {
        return "AthleticsScoreLineUI(id=$id, isPrimary=$isPrimary, text=$text)"
    }
}
