/*
 * Groups a list of Classe entries with bucket, numeric status, error code and message fields.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Class

data class SchoolClass(
    val bucket: String,
    val classes: List<Classe>,
    val error: Int,
    val message: String,
    val status: Int
)
