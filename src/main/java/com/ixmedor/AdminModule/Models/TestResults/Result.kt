/*
 * One dated test entry with its title and marks, kept as strings.
 */
package com.ixmedor.AdminModule.Models.TestResults

data class Result(
    val date: String,
    val obtained_marks: String,
    val title: String,
    val total_marks: String
)
