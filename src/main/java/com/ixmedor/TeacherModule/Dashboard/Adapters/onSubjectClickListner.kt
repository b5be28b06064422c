/*
 * Click callback that delivers a Timetable Subject and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

interface onSubjectClickListner {
    fun onSubjectClickListner(subject : Subject, position : Int)
}
