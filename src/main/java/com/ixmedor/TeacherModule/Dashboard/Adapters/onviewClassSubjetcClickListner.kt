package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ClassSubject

/**
 * Click callback for a class-subject row.
 */
interface onviewClassSubjetcClickListner {
    fun onClassSubjectAttByDayClick(classSubject: ClassSubject, position: Int)
}
