/*
 * Callback for tapping a ViewAttByDay ClassStudent, passed with its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ClassStudent

interface onViewClassClickListner {


    fun onClassAttByDayClick(classStudent: ClassStudent, position : Int)

}
