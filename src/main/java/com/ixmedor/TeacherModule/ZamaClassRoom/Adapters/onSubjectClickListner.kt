/*
 * Callback receiving the tapped Subject item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.Subject

interface onSubjectClickListner {

    fun onSubjectClickListner(item:Subject, position:Int)
}
