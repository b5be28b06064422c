/*
 * Holds one student's result: obtainmarks out of total_marks and a percentage, plus roll number,
 * picture and category.
 */
package com.ixmedor.AdminModule.Models.FialedStudent

data class Student(
    val category_id: String,
    val father_name: String,
    val name: String,
    val obtainmarks: Int,
    val percentage: Double,
    val picture: String,
    val roll_no: String,
    val total_marks: Int
)
