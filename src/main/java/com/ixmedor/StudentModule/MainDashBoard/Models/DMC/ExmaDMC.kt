/*
 * Immutable holder pairing a list of Dmc entries and a list of Grade rows with a message, position
 * and integer status and error codes.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.DMC

data class ExmaDMC(
    val dmc: List<Dmc>,
    val error: Int,
    val grade: List<Grade>,
    val message: String,
    val position: String,
    val status: Int
)
