/*
 * Holds one diary entry as an immutable data class whose fields, ids and dates included, are all
 * non-null strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist

/**
 * The field `class` needs backticks because class is a Kotlin keyword.
 */
data class HomeWork(
    val `class`: String,
    val class_id: String,
    val comments: String,
    val date: String,
    val notification: String,
    val notification_id: String,
    val notification_no: String,
    val section: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val title: String,
    val images :  String,
    val image : String
)
