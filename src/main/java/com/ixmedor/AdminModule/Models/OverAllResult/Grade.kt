/*
 * Holds one integer count per grade field, nested inside each OverallResultX.
 */
package com.ixmedor.AdminModule.Models.OverAllResult

data class Grade(
    val A: Int,
    val A1: Int,
    val B: Int,
    val C: Int,
    val D: Int,
    val E: Int
)
