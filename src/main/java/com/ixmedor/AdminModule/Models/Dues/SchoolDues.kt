/*
 * Pairs a list of Due records with integer error and status codes and a message.
 */
package com.ixmedor.AdminModule.Models.Dues

data class SchoolDues (

        val dues: List<Due>,
        val error: Int,
        val message: String,
        val status: Int
)
