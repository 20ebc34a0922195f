/*
 * Holds the start and end places of a trip, plus its travel mean as text.
 */
package app.navigation2

import model.Place

public data class NavigationParameters(
    val startPoint: Place,
    val endPoint: Place,
    val mean: String,
)
