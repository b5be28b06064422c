/*
 * Immutable record of question counts and marks for each question type, all held as Strings, so
 * any sum or product needs parsing first.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class Detail(
    val blank_marks: String,
    val each_long_Q_marks: String,
    val each_short_Q_mark: String,
    val each_true_flase_marks: String,
    val mcq_mark: String,
    val total_blank_marks: String,
    val total_blanks: String,
    val total_long_Q: String,
    val total_long_question_marks: String,
    val total_mcq_marks: String,
    val total_mcqs: String,
    val total_short_Q: String,
    val total_short_question_marks: String,
    val total_true_false: String,
    val total_true_flase_marks: String
)
