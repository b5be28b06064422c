/*
 * Callback that receives an OnlineTestResult QuizResult item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.OnlineTestResult.QuizResult

interface ononlineTestResultClickListner {
    fun ononlineTestResultClickListner(syllabu: QuizResult, position: Int)

}
