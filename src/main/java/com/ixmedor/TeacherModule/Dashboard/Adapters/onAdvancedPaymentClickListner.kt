/*
 * Callback an adapter calls with the tapped Advance and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Advance

interface onAdvancedPaymentClickListner {
    fun onAdvancedPaymentClickListner(advance : Advance, position : Int)
}
