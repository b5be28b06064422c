/*
 * Holds one class entry as plain string fields; `class` needs backticks because it is a Kotlin
 * keyword.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Class

data class Classe(
    val campus_id: String,
    val `class`: String,
    val id: String,
    val level: String,
    val user_id: String
)
