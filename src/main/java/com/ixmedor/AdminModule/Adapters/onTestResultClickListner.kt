/*
 * Callback that receives a TestResult item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TestResult.TestResult

interface onTestResultClickListner {
    fun onTestResultClickListner(student: TestResult, position: Int)
}
