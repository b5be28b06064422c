/*
 * Single callback that delivers a clicked Previou planner entry and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Previou

interface onPreviousPlannerClickListner {

    fun onPreviousPlannerClickListner(quizes: Previou, position: Int)
}
