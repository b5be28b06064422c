/*
 * Lists one row per assessment subject and shows the subject name in each row. Tapping a row
 * starts AssesstmentResultActivity and passes that subject's marks, percentage, creation date and
 * quiz as intent extras. One LayoutInflater, built from the constructor's context, inflates every
 * row and also serves as the context that launches the activity.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.AssestmtnetsExtandalbleList

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.AssesstmentResultActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject

/**
 * data may be null, in which case getItemCount reports zero rows and the adapter shows nothing.
 */
class AssesstmentSubjectListAdapter(context: Context, private var data: List<Subject>?) :
    RecyclerView.Adapter<AssesstmentSubjectListAdapter.SubjectViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        val view = inflater.inflate(R.layout.single_assesstment_child_view, parent, false)
        return SubjectViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        // Binding happens only for positions below getItemCount, so data cannot be null here and
        // position stays inside the list.
        val student_assesstments = data?.get(position)
        holder.Chapter_Name.text = student_assesstments?.subject

        // Opens the result screen with this subject's marks
        holder.select_chapter.setOnClickListener {
            // Extras are looked up by exact key string, so a reader of this intent must use these
            // spellings, including "QUiz". Each value may be null when the subject is null.
            inflater.context.startActivity(
                Intent(inflater.context, AssesstmentResultActivity::class.java)
                .putExtra(
                "Total_Marks", student_assesstments?.total_marks).putExtra(
                "Obtained_Marks", student_assesstments?.obtained_marks).putExtra(
                "SQ_Marks", student_assesstments?.sq_marks).putExtra(
                "LQ_Marks", student_assesstments?.lq_marks).putExtra(
                "Percentage", student_assesstments?.percentage).putExtra(
                "Date", student_assesstments?.date_created).putExtra(
                "QUiz", student_assesstments?.quiz))
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return data?.size ?: 0
    }

    /**
     * Finds the title and the clickable container once per inflated row, so binds reuse them.
     */
    class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Chapter_Name: TextView = itemView.findViewById(R.id.tvTitle)
        var select_chapter: LinearLayout = itemView.findViewById(R.id.select_chapter)
    }
}
