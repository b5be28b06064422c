/*
 * Single callback that delivers a clicked Coming planner entry and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Coming

interface onUpcommingPlannerClickListner {

    fun onUpcommingPlannerClickListner(quizes: Coming, position: Int)
}
