/*
 * A student category whose id, name, status and user id are all strings.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class StudentCategory(
    val id: String,
    val name: String,
    val status: String,
    val user_id: String
)
