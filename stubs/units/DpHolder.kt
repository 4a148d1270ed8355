// Stands in for Compose UI's Dp.Hairline (0.dp) under another name.
package units

object DpHolder {
    @JvmField
    val value = 0f
}
