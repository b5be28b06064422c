/*
 * Immutable record of one chapter's id and name, tied by string ids to a subject and an employee.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters

data class ThisSubjectsChapert(
    val chapter_id: String,
    val chapter_name: String,
    val employee_id: String,
    val subject_id: String
)
