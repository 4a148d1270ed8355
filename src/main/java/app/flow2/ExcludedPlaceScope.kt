package app.flow2

// The excluded places' scope under the view model's name.
typealias ExcludedPlaceScope = app.orderalert.PlaceScope
