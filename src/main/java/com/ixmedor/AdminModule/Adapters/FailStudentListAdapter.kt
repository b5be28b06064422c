/*
 * Lists failed students in a table that only displays data. The adapter inflates
 * single_student_fail_daital_views for each row, and the nested FailStudentlistViewHolder fills
 * the serial number, roll number, name, father name and category from the Student. No click
 * listener is set on the rows.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.FialedStudent.Student
import com.ixmedor.R

class FailStudentListAdapter (var items : List<Student> ): RecyclerView.Adapter<FailStudentListAdapter.FailStudentlistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailStudentlistViewHolder {
        return FailStudentlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_student_fail_daital_views, parent, false))
    }
    override fun onBindViewHolder(holder: FailStudentlistViewHolder, position: Int) {
        holder.initialize(items.get(position))
    }
    class FailStudentlistViewHolder  (itemView: View) : RecyclerView.ViewHolder(itemView){
        private var Std_name: TextView?=null
        private var Rollno: TextView?=null
        private var father_name: TextView?=null
        private var category: TextView?=null
         var s_no: TextView?=null
        /**
         * Holds the one-based serial number for the current bind, and each call to initialize
         * overwrites it.
         */
        private var inceament : Int = 0


        fun initialize(student: Student){

            s_no = itemView.findViewById(R.id.sr_no1)
            Rollno = itemView.findViewById(R.id.roll_no)
            Std_name = itemView.findViewById(R.id.Std_name)
            father_name = itemView.findViewById(R.id.father_name)
            category = itemView.findViewById(R.id.category)

            // position is the holder's own position, so the first row (position 0) shows 1 and the
            // fifth shows 5.
            inceament =position+1
            // Joining the number to an empty string turns the Int into text for the view.
            s_no?.text= ""+inceament
            Rollno?.text= student.roll_no
            Std_name?.text= student.name
            father_name?.text= student.father_name
            category?.text= student.category_id

        }
    }

}
