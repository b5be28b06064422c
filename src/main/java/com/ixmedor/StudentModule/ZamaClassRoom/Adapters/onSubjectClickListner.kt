/*
 * Single callback that delivers a clicked ThisStudentSubject and its adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.ThisStudentSubject

interface onSubjectClickListner {

    fun onItemClick(thisstudentsubject: ThisStudentSubject, position: Int)
}
