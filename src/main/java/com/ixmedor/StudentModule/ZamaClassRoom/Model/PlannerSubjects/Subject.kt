/*
 * Nests chapters under a subject, identified by name and subject_id.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects

/**
 * Selection_Status is a var, so changing it alters this instance's equals and hashCode.
 */
data class Subject(
    val chapters: List<Chapter>,
    val subject: String,
    var Selection_Status: String,
    val subject_id: String
)
