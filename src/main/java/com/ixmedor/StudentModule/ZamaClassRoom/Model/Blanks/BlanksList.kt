/*
 * Bundles a list of Blank records with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks

data class BlanksList(
    val blanks: List<Blank>,
    val error: Int,
    val message: String,
    val status: Int
)
