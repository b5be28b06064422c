/*
 * Pairs one question string with its answer string, both non-null.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest

data class BLANKS(
    val answer: String,
    val question: String
)
