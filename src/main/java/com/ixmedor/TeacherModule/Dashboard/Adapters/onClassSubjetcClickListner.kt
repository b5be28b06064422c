/*
 * Callback for tapping a TddBySubject ClassSubject, which is handed over with its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.ClassSubject

interface onClassSubjetcClickListner {


    fun onClassSubjectAttByDayClick(classSubject: ClassSubject, position : Int)

}
