/*
 * Bundles quiz questions in one list per type, plus detail, error, message and status.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class QuizData(
    val BLANKS: List<BLANKS>,
    val Lqs: List<Lq>,
    val MCQ: List<MCQ>,
    val Sqs: List<Sq>,
    val TF: List<TF>,
    val detail: List<Detail>,
    val error: Int,
    val message: String,
    val status: Int
)
