/*
 * Binds one present-employee row onto the student row layout by reusing that layout's view ids for
 * employee data. initialize finds the views, writes prefixed labels and registers a click handler.
 * The handler reports the employee together with the holder's position at tap time.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TeacherAttendance.PresentEmployee
import com.ixmedor.R

class  PresentTeacherslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classs: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var father_name: TextView? = null
    private lateinit var student_image: RoundedImageView


    fun initialize(student: PresentEmployee, action: onPresentTeacherClickListner) {
        classs=itemView.findViewById(R.id.classs)
        student_name=itemView.findViewById(R.id.student_name)
        father_name=itemView.findViewById(R.id.father_name)
        enrollment_number=itemView.findViewById(R.id.enrollment_number)
        section=itemView.findViewById(R.id.section)
        student_image=itemView.findViewById(R.id.student_image)
        // The ids keep their student names but show employee data: classs holds the employee ID,
        // section the employee type, father_name the attendance date and enrollment_number the
        // mobile number. For example, cell_no "123" becomes "Mobile Number: 123".
        classs?.text= "Employee ID: " +student.employee_id
        section?.text= "Employee Type: "+student.emp_type
        student_name?.text= "Name: "+student.name
        father_name?.text= "Attendance Date: " +student.attendance_date
        enrollment_number?.text= "Mobile Number: "+student.cell_no
        itemView.setOnClickListener { action.onPresentTeacherClickListner(student, adapterPosition) }

    }


}
