/*
 * Wraps a list of FeeCollected records with error and status codes and a message.
 */
package com.ixmedor.AdminModule.Models.Fees

data class Fees(
    val error: Int,
    val fee_collected: List<FeeCollected>,
    val message: String,
    val status: Int
)
