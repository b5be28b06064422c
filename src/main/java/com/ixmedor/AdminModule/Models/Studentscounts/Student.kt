/*
 * Holds male and female counts for one class and section; the backticks let the keyword class be a
 * property name.
 */
package com.ixmedor.AdminModule.Models.Studentscounts

data class Student(
    val `class`: String,
    val female: Int,
    val male: Int,
    val section: String
)
