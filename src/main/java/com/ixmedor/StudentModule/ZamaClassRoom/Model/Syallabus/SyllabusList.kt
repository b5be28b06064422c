/*
 * Holds a list of Syl with error, message and status values; Syl is the only reassignable field.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class SyllabusList(
    var Syl: List<Syl>,
    val error: Int,
    val message: String,
    val status: Int
)
