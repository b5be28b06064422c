/*
 * Callback for a tapped TddBySubject Student, passed with its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student

interface onStudentBySubjectClickListner {


    fun onStudentBySubjectClickListner(students: Student, position : Int)

}
