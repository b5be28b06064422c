/*
 * Binds one on-leave employee record into a row built from the student layout and reports taps on
 * it. The view ids keep their student names but carry employee data: classs shows the employee id,
 * section the employee type, father_name the attendance date and enrollment_number the mobile
 * number.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TeacherAttendance.LeavedEmployee
import com.ixmedor.R

class LeaveTeacherslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These views are null until initialize assigns them; the ?. writes skip any id that is
     * missing.
     */
    private var classs: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var father_name: TextView? = null
    private var enrollment_number: TextView? = null
    private lateinit var student_image: RoundedImageView


    /**
     * Called on every bind, so lookups and the click handler are redone for each employee the
     * holder shows.
     */
    fun initialize(student: LeavedEmployee, action: onLeaveTeacherClickListner) {

        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)

        // Labels here use one space after the colon, e.g. employee_id 12 gives "Employee ID: 12";
        // a null field prints as null.
        classs?.text = "Employee ID: " + student.employee_id
        section?.text = "Employee Type: " + student.emp_type
        student_name?.text = "Name: " + student.name
        father_name?.text = "Attendance Date: " + student.attendance_date
        enrollment_number?.text = "Mobile Number: " + student.cell_no

        // The listener receives the employee and the position read at tap time, which is -1 if the
        // row is no longer bound.
        itemView.setOnClickListener { action.onLeaveTeacherClickListner(student, adapterPosition) }
    }
}
