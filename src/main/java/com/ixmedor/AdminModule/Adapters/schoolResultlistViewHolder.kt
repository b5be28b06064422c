/*
 * Fills one result row with a GradingQualitys item's class, section and grade values A1, A, B, C,
 * D, E and F. schoolResultListAdapter creates this holder around the inflated row and calls
 * initialize each time a row is bound. The holder's only state is the nullable TextView fields,
 * which initialize looks up and then writes.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.ExamStudentResult.GradingQualitys
import com.ixmedor.R

class schoolResultlistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private var class_id: TextView? = null
    private var session_id: TextView? = null
  private var  grade_A1:TextView?=null
    private var  grade_A:TextView?=null
    private var  grade_B:TextView?=null
    private var  grade_C:TextView?=null
    private var  grade_D:TextView?=null
  private var  grade_E:TextView?=null
private var  grade_F:TextView?=null

    /**
     * Looks up every view before writing to it, so the fields are set before use, including when a
     * recycled holder is bound to another item. If an id is missing from the row layout,
     * findViewById gives null and the safe calls below skip that field.
     */
    fun initialize(gradingQuality: GradingQualitys) {
        class_id = itemView.findViewById(R.id.class_id)
        session_id = itemView.findViewById(R.id.session_id)
        grade_A1 = itemView.findViewById(R.id.grade_A1)
        grade_A = itemView.findViewById(R.id.grade_A)
        grade_B = itemView.findViewById(R.id.grade_B)
        grade_C = itemView.findViewById(R.id.grade_C)
        grade_D = itemView.findViewById(R.id.grade_D)
        // The E and F ids are lowercase, grade_e and grade_f, unlike the other grade ids, so they
        // must match the layout exactly as written.
        grade_E = itemView.findViewById(R.id.grade_e)
        grade_F = itemView.findViewById(R.id.grade_f)

        // The property is in backticks because class is a Kotlin keyword. The class and section
        // text go into views whose ids are class_id and session_id.
        class_id?.text = gradingQuality.`class`
          session_id?.text = gradingQuality.section
        grade_A1?.text = gradingQuality.grade.A1
        grade_A?.text = gradingQuality.grade.A
        grade_B?.text = gradingQuality.grade.B
        grade_C?.text = gradingQuality.grade.C
        grade_D?.text = gradingQuality.grade.D
        grade_E?.text = gradingQuality.grade.E
        grade_F?.text = gradingQuality.grade.F

    }
}
