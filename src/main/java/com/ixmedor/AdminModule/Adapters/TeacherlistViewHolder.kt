/*
 * Fills one employee row in a list. TeachersListAdapter creates the holder and calls initialize on
 * each bind. That call looks up the row's views, writes labelled text from an EmployeeX and loads
 * the photo. It also sets a click handler that passes the employee and row position to an
 * oTeacherClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeX
import com.ixmedor.R

class TeacherlistViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    private var classs: TextView? = null
    private var father_name: TextView? = null
    private var student_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var section: TextView? = null

    private lateinit var student_image: RoundedImageView


    /**
     * Runs on every bind, so the view lookups and the click listener are redone each time a
     * recycled holder gets another employee.
     */
    fun initialize(employeeX: EmployeeX, action: oTeacherClickListner) {
        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)


        // Binding
        classs?.text =  "Employee ID: "+" ${employeeX.emp_id}"
        section?.text =  "Employee Type:  ${employeeX.emp_type}"
        student_name?.text =  "Name:  ${employeeX.name}"
        father_name?.text ="Father Name:  ${employeeX.f_name}"
        enrollment_number?.text =  "Designation:  ${employeeX.designation}"

        // Glide shows R.drawable.man while the photo loads, when the load fails and when
        // employee_image is null.
        Glide.with(itemView)
            .load(employeeX.employee_image)
            .centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man)
            .into(student_image)



        // adapterPosition is read when the tap happens, so it gives the row's current position,
        // not the one at bind time.
        itemView.setOnClickListener {
            action.oTeacherClickListner(employeeX, adapterPosition)
        }

    }
}
