/*
 * Callback contract that receives a clicked Dmc entry together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc

interface onSubjectClickListner {
    fun onItemClick(item: Dmc, position: Int)
}
