/*
 * Callback reporting which Sm item was tapped and at what position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.Sm

interface oSMSClickListner {
    fun onItemClick(item : Sm, position: Int)
}
