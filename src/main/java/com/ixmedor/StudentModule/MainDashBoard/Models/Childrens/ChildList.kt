/*
 * Pairs integer error and status values and a message with a list of StudentsData records.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Childrens

data class ChildList(
    val error: Int,
    val message: String,
    val status: Int,
    val students_data: List<StudentsData>
)
