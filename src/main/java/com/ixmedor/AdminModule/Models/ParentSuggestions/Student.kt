/*
 * Holds a suggestion record: student, class and section identifiers, the suggestion with its
 * subject, reply, status, date and time, and a picture, all as strings.
 */
package com.ixmedor.AdminModule.Models.ParentSuggestions

data class Student(
        // Renamed getter: a plain getClass() would clash with Object.getClass()
        @get:JvmName("getClass_2")
        val `class`: String,
        val class_id: String,
        val date: String,
        val employee_id: String,
        val enrollment_no: String,
        val father_name: String,
        val name: String,
        val reg_no: String,
        val reply: String,
        val section: String,
        val section_id: String,
        val status: String,
        val student_id: String,
        val subject: String,
        val suggestion: String,
        val suggestion_id: String,
        val picture: String,
        val time: String
)
