/*
 * Bundles the BLANKS, MCQ and TF lists with error, status and message fields.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest

data class TodayTest(
    val BLANKS: List<BLANKS>,
    val MCQ: List<MCQ>,
    val TF: List<TF>,
    val error: Int,
    val message: String,
    val status: Int
)
