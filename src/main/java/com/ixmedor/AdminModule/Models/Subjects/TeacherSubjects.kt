/*
 * Holds ClassesSubject groups, each holding a list of Subject entries, alongside integer error and
 * status values and a message.
 */
package com.ixmedor.AdminModule.Models.Subjects

data class TeacherSubjects(
    val classes_subjects: List<ClassesSubject>,
    val error: Int,
    val message: String,
    val status: Int
)
