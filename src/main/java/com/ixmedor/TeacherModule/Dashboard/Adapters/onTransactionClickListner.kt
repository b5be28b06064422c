/*
 * Two callbacks, each handing over a Salary and its row position, so an implementer must provide
 * both.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Salary

interface onTransactionClickListner {
    fun onAllowncesClickListner(allowance : Salary, position : Int)
    fun onDeductionsClickListner(allowance : Salary, position : Int)
}
