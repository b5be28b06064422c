/*
 * Holds one suggestion entry as immutable strings, with ids, names, date, time, status and reply
 * all kept unparsed.
 */
package com.ixmedor.AdminModule.Models.SParentSuggestions

/**
 * Backticks around class let the Kotlin keyword serve as a property name.
 */
data class ParentSuggestion(
    val `class`: String,
    val class_id: String,
    val date: String,
    val employee_id: String,
    val father_name: String,
    val name: String,
    val picture: String,
    val reply: String,
    val section: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val suggestion: String,
    val suggestion_id: String,
    val time: String
)
