/*
 * Holds one school's name, address and client id, all as strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList

data class School(
    val address: String,
    val client_id: String,
    val name: String
)
