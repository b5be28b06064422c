/*
 * Callback an adapter calls with the tapped Allowance and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Allowance

interface onAllowncesClickListner {
    fun onAllowncesClickListner(allowance : Allowance, position : Int)
}
