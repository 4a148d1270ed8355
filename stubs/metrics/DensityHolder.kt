// Stands in for androidx.compose.ui.unit.Density under another name (the same stand-in as units.DensityHolder).
package metrics

typealias DensityHolder = units.DensityHolder
