/*
 * Binds one SubmittedStudent into a row of a submitted-results list. It copies the student's name,
 * roll number, attendance, theory marks, grade, percentage, result and UFM fields into the row,
 * and takes the subject and paper total from shared Teache_Constants. It also works out two
 * values: practical marks as the sum of five viva marks, and a total of theory plus practical. Row
 * taps call onSubmittedStudentsClickListner with the student and the adapter position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.SubmittedStudent
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class SubmittedStduentlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name : TextView?=null
    private var roll_number: TextView?=null
    private var attendance: TextView?=null
    private var subjecct: TextView?=null
    private var theory: TextView?=null
    private var paper_marks: TextView?=null
    private var grade: TextView?=null
    private var percentage:TextView?=null
    private var result :TextView?=null
    private var ufm :TextView?=null
    private var practicle_marks:TextView?=null
    private var total_marks :TextView?=null







    fun initialize(submittedStudent: SubmittedStudent,action: onSubmittedStudentsClickListner){
        student_name=itemView.findViewById(R.id.student_name)
        roll_number=itemView.findViewById(R.id.roll_number)
        attendance=itemView.findViewById(R.id.attendance)
        subjecct=itemView.findViewById(R.id.subjecct)
        theory=itemView.findViewById(R.id.theory)
        total_marks=itemView.findViewById(R.id.total_marks)
        practicle_marks=itemView.findViewById(R.id.practicle_marks)
        paper_marks=itemView.findViewById(R.id.paper_marks)
        grade=itemView.findViewById(R.id.grade)
        percentage=itemView.findViewById(R.id.percentage)
        result=itemView.findViewById(R.id.result)
        ufm=itemView.findViewById(R.id.ufm)


        student_name?.setText(submittedStudent.name)
        roll_number?.setText(submittedStudent.rollnumber)
        attendance?.setText(submittedStudent.atten)
        // The subject and the paper total come from Teache_Constants rather than from the student,
        // so rows bound while those values are unchanged all show the same subject and total.
        subjecct?.setText(Teache_Constants.paper_Subject)
        theory?.setText(submittedStudent.obtain_marks)
        paper_marks?.setText(Teache_Constants.paper_Total_Marks)
        grade?.setText(submittedStudent.grade)

        // The percent value is shown as it is with a sign appended as text, so a percent of 72.5
        // reads 72.5%.
        percentage?.setText(submittedStudent.percent+"%")
        result?.setText(submittedStudent.result)
        ufm?.setText(submittedStudent.ufm)

        // Marks may have a decimal part; an empty mark counts as 0.
        val obtainmarks=submittedStudent.obtain_marks.toDoubleOrNull() ?: 0.0

        // Practical marks are the sum of the five viva marks
      val total=listOf(submittedStudent.viva_marks,submittedStudent.vivamarkstwo,submittedStudent.vivamarksthree,submittedStudent.vivamarksfour,submittedStudent.vivamarksfive).sumOf { it.toDoubleOrNull() ?: 0.0 }

        // Total is theory plus practical. For example, theory 45 with vivas 2, 3, 4, 0 and 1 gives
        // practical 10.0 and total 55.0.
        total_marks?.setText((obtainmarks+total).toString())
        // Kotlin's Double toString keeps a decimal part, so a whole sum such as 10 shows as 10.0,
        // and a total of 55 shows as 55.0.
        practicle_marks?.setText(total.toString())

        itemView.setOnClickListener(View.OnClickListener { action.onSubmittedStudentsClickListner(submittedStudent,adapterPosition) })

    }

}
