/*
 * Groups one question string with its ordered list of Option entries.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest

data class MCQ(
    val options: List<Option>,
    val question: String
)
