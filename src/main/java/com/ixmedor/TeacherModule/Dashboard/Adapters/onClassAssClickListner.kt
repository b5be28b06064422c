/*
 * Click callback that delivers an Assesstments Subject and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Subject

interface onClassAssClickListner {


    fun onClassAssClickListner(subject: Subject, position : Int)

}
