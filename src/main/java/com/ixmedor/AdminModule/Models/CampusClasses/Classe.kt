/*
 * Holds one class entry as five strings; `class` needs backticks because it is a Kotlin keyword.
 */
package com.ixmedor.AdminModule.Models.CampusClasses

data class Classe(
    val `class`: String,
    val class_id: String,
    val id: String,
    val section: String,
    val user_id: String
)
