/*
 * Holds one subject name with its class text and class_id; class is backticked because it is a
 * Kotlin keyword.
 */
package com.ixmedor.AdminModule.Models.Subjects

data class Subject(
    val `class`: String,
    val class_id: String,
    val subject: String
)
