/*
 * Immutable data class pairing two strings, students and title, with generated equals, hashCode
 * and copy.
 */
package com.ixmedor.AdminModule.Models.StudentInfo

data class Student(
    val students: String,
    val title: String
)
