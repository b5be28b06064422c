/*
 * Callback that receives a FeeCollected item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Fees.FeeCollected

interface onStudentFeeClickListner {
    fun onStudentFeeClickListner(feeCollected: FeeCollected, position: Int)

}
