/*
 * Callback that hands over a nullable obtained_marks EditText together with the Student and its
 * position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.widget.EditText

import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

interface onStudentssClickListner {
    fun onStudentssClickListner(obtained_marks : EditText?,student : Student, position : Int)


}
