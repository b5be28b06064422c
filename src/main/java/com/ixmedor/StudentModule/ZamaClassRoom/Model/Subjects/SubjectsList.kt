/*
 * Bundles student details, subject rows, a message and integer error and status codes.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects

data class SubjectsList(
    val StudentDetail: List<StudentDetail>,
    val error: Int,
    val message: String,
    val status: Int,
    val thisStudentSubjects: List<ThisStudentSubject>
)
