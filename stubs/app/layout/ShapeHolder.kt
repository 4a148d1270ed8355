// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical under another name.
package app.layout

typealias ShapeHolder = u.d_2
