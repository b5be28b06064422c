/*
 * Callback that receives an STestResults TestResult item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.STestResults.TestResult

interface onSTestResultClickListner {
    fun onSTestResultClickListner(syllabu: TestResult, position: Int)

}
