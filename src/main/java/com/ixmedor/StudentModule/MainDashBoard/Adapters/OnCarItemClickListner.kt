/*
 * Callback for a tap on a fee row, receiving the Fee item and its adapter position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Fee

interface OnCarItemClickListner {

    fun onItemClick(item: Fee, position: Int)
}
