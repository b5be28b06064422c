/*
 * Groups a list of Classe entries with integer error and status codes and a message string.
 */
package com.ixmedor.AdminModule.Models.CampusClasses

data class ClassesList(
    val classes: List<Classe>,
    val error: Int,
    val message: String,
    val status: Int
)
