/*
 * Holds one student's enrollment number, id, name and login fields, all as strings, as one item of
 * ChildList.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Childrens

data class StudentsData(
    val enrollment_no: String,
    val id: String,
    val name: String,
    val password: String,
    val username: String
)
