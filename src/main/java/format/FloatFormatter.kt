package format

/** The account list's name for the phone-number mask. */
object FloatFormatter {
    @JvmStatic
    fun format(phoneNumber: String?): String? = app.format.FloatFormatter.maskPhone(phoneNumber)
}
