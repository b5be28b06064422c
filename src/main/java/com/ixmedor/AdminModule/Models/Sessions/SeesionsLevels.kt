/*
 * Bundles status, error and message with lists of education levels and sessions.
 */
package com.ixmedor.AdminModule.Models.Sessions

data class SeesionsLevels (
    val education_levels: List<EducationLevel>,
    val error: Int,
    val message: String,
    val sessions: List<Session>,
    val status: Int
)
