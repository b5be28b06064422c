/*
 * Holds error and status codes, a message, and today's and monthly expense totals as strings.
 */
package com.ixmedor.AdminModule.Models.Expences

data class Expences(
    val error: Int,
    val message: String,
    val monthlyexpenses: String,
    val status: Int,
    val todayexpenses: String
)
