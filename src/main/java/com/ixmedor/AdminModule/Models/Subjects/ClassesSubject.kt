/*
 * Groups Subject entries under one class string, forming the middle level between TeacherSubjects
 * and Subject.
 */
package com.ixmedor.AdminModule.Models.Subjects

data class ClassesSubject(
    val `class`: String,
    val subjects: List<Subject>
)
