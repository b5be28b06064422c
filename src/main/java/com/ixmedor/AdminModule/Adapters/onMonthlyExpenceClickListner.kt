/*
 * Callback that receives a Monthlyexpense item with its Int list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.MonthlyExpences.Monthlyexpense

interface onMonthlyExpenceClickListner {
    fun onMonthlyExpenceClickListner(monthlyexpense: Monthlyexpense, position: Int)

}
