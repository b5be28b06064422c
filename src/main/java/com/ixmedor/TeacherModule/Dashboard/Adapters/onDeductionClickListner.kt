/*
 * Callback an adapter calls with the tapped Deduction and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Deduction

interface onDeductionClickListner {
    fun onDeductionClickListner(deduction: Deduction, position : Int)


}
