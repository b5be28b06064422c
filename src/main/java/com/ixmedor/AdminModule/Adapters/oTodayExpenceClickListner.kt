/*
 * Callback an expense row calls with the tapped Todayexpense and its adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TodayExpence.Todayexpense

interface oTodayExpenceClickListner {
    public fun oTodayExpenceClickListner(todayexpense: Todayexpense, position:Int )
}
