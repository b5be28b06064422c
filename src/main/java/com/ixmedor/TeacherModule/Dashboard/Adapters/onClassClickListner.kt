/*
 * Callback for tapping an AttByDay ClassStudent, passed with its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.ClassStudent

interface onClassClickListner {


    fun onClassAttByDayClick(classStudent: ClassStudent, position : Int)

}
