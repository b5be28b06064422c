/*
 * Wraps the FailedStudent groups together with an error code, a message and a status code.
 */
package com.ixmedor.AdminModule.Models.FialedStudent

data class FialStudentModel(
    val error: Int,
    val failed_students: List<FailedStudent>,
    val message: String,
    val status: Int
)
