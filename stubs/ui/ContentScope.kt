// Stands in for Compose UI's Alignment.Horizontal and its default, Alignment.Start, under other names.
package ui

typealias ContentScope = h0.e_2

object ContentDefaults {
    @JvmField
    val defaultScope: ContentScope = app.modifier.ContentDefaults.START
}
