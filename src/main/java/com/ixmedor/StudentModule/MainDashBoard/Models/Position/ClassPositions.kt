/*
 * Immutable holder of Position entries with message text and integer error and status codes.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Position

data class ClassPositions(
    val message: String,
    val error: Int,
    val positions: List<Position>,
    val status: Int
)
