/*
 * Names one group of Subject records, with a mutable isExpanded flag.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments

data class Dashboard(
    val name: String,
    val subjects: List<Subject>,
    var isExpanded: Boolean
)
