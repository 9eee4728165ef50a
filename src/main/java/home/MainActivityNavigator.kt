package home

// Menu click: receives the menu item's function id.
typealias MainActivityNavigator = (Int) -> Unit
