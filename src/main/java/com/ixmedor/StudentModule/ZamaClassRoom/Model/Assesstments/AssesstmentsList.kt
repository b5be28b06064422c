/*
 * Holds a list of Dashboard groups together with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments

data class AssesstmentsList(
    var dashboard: List<Dashboard>,
    val error: Int,
    val message: String,
    val status: Int
)
