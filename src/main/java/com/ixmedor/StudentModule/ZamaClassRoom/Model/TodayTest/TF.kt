/*
 * Same shape as BLANKS: one question string paired with one answer.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest

data class TF(
    val answer: String,
    val question: String
)
