/*
 * Subject click callback that TopicslistViewHolder fires when its checkbox is clicked.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

interface onTopicClickListner {
    fun onItemClick(thisstudentchapter: Subject, position: Int)
}
