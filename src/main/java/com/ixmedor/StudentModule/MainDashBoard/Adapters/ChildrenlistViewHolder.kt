/*
 * Shows one student's name, username and password in a cell and forwards clicks with the student
 * and the holder's adapter position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.StudentsData

class ChildrenlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private  var name: TextView? =null
    private  var enrollment_number: TextView? =null
    private  var password: TextView? =null


    /**
     * Views are found again on every bind, and each ?. call skips any id that findViewById did not
     * find in the layout.
     */
    fun initialize(studentsData: StudentsData, action: onStudentClickListner)
    {
        name=itemView.findViewById(R.id.name);
        enrollment_number=itemView.findViewById(R.id.enrollment_number);
        password=itemView.findViewById(R.id.password);

        name?.setText(studentsData.name);
        // The enrollment_number view shows the username property.
        enrollment_number?.setText(studentsData.username);
        password?.setText(studentsData.password);

        itemView.setOnClickListener()
        {
            action.onItemClick(studentsData,adapterPosition)
        }
    }

}
