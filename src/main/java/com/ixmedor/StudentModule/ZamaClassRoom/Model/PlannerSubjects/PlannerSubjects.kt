/*
 * Holds numeric error and status codes and a message alongside the subject list.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects

data class PlannerSubjects(
    val error: Int,
    val message: String,
    val status: Int,
    val subjects: List<Subject>
)
