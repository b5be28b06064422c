/*
 * Groups students under one class and section; `class` needs backticks because it is a Kotlin
 * keyword.
 */
package com.ixmedor.AdminModule.Models.FialedStudent

data class FailedStudent(
    val `class`: String,
    val section: String,
    val students: List<Student>
)
