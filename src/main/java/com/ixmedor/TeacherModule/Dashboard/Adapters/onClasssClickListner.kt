/*
 * Click callback that carries a Clases ClassStudent and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent

interface onClasssClickListner {
    fun onClasssClickListner(classs : ClassStudent, position : Int)


}
