/*
 * Groups the scheduled lessons listed under one day name.
 */
package com.ixmedor.AdminModule.Models.TimeTable

data class TimeTable(
    val classes: List<Classe>,
    val day: String
)
