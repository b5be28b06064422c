/*
 * Callback receiving a tapped ThisSubjectsChapert entry and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.ThisSubjectsChapert

interface onChpaterClickListner {

    fun onItemClick(thisstudentchapter: ThisSubjectsChapert, position: Int)

}
