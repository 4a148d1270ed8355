package app.format

/** A phone number as the screens show it: its last four digits, the rest masked. */
object FloatFormatter {
    @JvmStatic
    fun maskPhone(phoneNumber: String?): String? {
        if (phoneNumber == null) return null
        val digits = phoneNumber.filter { it.isDigit() }
        if (digits.length < 8) return digits
        return digits.take(3) + "-****-" + digits.takeLast(4)
    }
}
