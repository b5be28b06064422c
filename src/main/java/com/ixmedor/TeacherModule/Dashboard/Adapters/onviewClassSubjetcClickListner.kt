package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ClassSubject

/**
 * Click callback for a class-subject row. The item may be null.
 */
interface onviewClassSubjetcClickListner {
    fun onClassSubjectAttByDayClick(classSubject: ClassSubject?, position: Int)
}
