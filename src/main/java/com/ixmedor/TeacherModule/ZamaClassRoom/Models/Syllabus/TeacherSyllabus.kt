/*
 * Wraps a list of Syllabu entries with integer error and status codes and a message.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus

data class TeacherSyllabus(
    val error: Int,
    val message: String,
    val status: Int,
    val syllabus: List<Syllabu>
)
