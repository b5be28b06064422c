/*
 * Holds a timetable reply: an error code, a status, a message and a list of day entries, where the
 * day list can be reassigned after construction.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable

data class SchoolTimeTable(

	val error: Int,
	val message: String,
	val status: Int,
	var time_table: List<TimeTable>
)
