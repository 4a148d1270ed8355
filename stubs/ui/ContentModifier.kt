// Stands in for Compose UI's Modifier under another name (the same stand-in as modifier.ContentModifier).
package ui

typealias ContentModifier = modifier.ContentModifier
