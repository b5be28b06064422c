/*
 * Callback contract that receives a clicked Student together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.AdminModule.Models.TestResults.Student

interface onTestSubjectClickListner {
    fun onTestSubjectClickListner(item: Student, position: Int)
}
