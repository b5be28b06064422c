/*
 * Binds one test-subject row, showing the Student item's subject name and clearing the class
 * label.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TestResults.Student
import com.ixmedor.R

class TestSubjectslistViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {

    private var subject_name: TextView? = null
    private var classs: TextView? = null



    fun initialize(event: Student, action: onTestSubjectClickListner, context: Context) {

        subject_name = itemView.findViewById(R.id.subject_name)
        classs = itemView.findViewById(R.id.classs)


        subject_name?.text = event.subject
        // Cleared on each bind so a recycled row never keeps text from an earlier item.
        classs?.text = ""



        itemView.setOnClickListener{
            // The position is read at click time, so it can be NO_POSITION if the row is being
            // removed.
            action.onTestSubjectClickListner(event,adapterPosition)

        }


    }






}
