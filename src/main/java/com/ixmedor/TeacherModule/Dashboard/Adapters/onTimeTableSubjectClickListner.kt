/*
 * The onItemClick callback, which delivers a Timetable Subject and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

interface onTimeTableSubjectClickListner {


    fun onItemClick(subject : Subject, position : Int)



}
