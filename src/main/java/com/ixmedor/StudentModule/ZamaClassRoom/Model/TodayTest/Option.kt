/*
 * Holds one choice's answer text and a status, both plain strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest

data class Option(
    val answer: String,
    val status: String
)
