/*
 * Topic checkbox callback fired by TopiclistViewHolder. Its empty default body means implementers
 * need not override it.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Topic

interface onTopicSelectClickListner {
    fun onTopicSelectClickListner(thisstudentchapter: Topic, adapterPosition: Int) {}
}
