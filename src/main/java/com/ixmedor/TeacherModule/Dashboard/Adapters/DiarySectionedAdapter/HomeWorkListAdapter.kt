/*
 * Lists homework entries, one singe_dairy_view row each, showing subject, section, title and
 * notification text. Tapping a row opens another screen. The screen is chosen from
 * Teache_Constants.checked_Selected_Dairy_Status at the moment of the tap, not when the row is
 * bound: UpdateDiaryActivity for "UPDATE_DAIRY", SubmittedDiaryStudentsActivity for any other
 * value. Both branches put the same eleven extras, copied from the bound HomeWork, so both target
 * screens read identical keys. Each activity is started through inflater.context, which comes from
 * the Context passed to the constructor.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters.DiarySectionedAdapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.HomeWork
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.SubmittedDiaryStudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.UpdateDiaryActivity
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class HomeWorkListAdapter(context: Context, data: List<HomeWork>) :
    RecyclerView.Adapter<HomeWorkListAdapter.HomeworkViewHolder>() {
    private var items: List<HomeWork>? = null
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkViewHolder {
        val itemView: View = inflater.inflate(R.layout.singe_dairy_view, parent, false)
        return HomeworkViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HomeworkViewHolder, position: Int) {
        val model: HomeWork? = if (items == null) null else items!![position]
        // The grade TextView shows the model's section field.
        holder.subject_name.text = model?.subject
        holder.grade.text = model?.section
        holder.title.text = model?.title
        holder.description.text = model?.notification

        // The listener captures the model of this bind. Rebinding a recycled holder replaces the
        // listener, so a tap always uses the entry shown at that moment. A null model makes every
        // extra null.
        holder.selected_DIARY.setOnClickListener {
            // In update mode open the editor, otherwise show the students who submitted
            if (Teache_Constants.checked_Selected_Dairy_Status == "UPDATE_DAIRY") {
                val intent = Intent(inflater.context, UpdateDiaryActivity::class.java)
                intent.putExtra("Notification_ID", model?.notification_id)
                intent.putExtra("Notification_No", model?.notification_no)
                intent.putExtra("Class_ID", model?.class_id)
                intent.putExtra("Section_ID", model?.section_id)
                intent.putExtra("Student_ID", model?.student_id)
                intent.putExtra("Date", model?.date)
                intent.putExtra("Title", model?.title)
                intent.putExtra("Subject", model?.subject)
                intent.putExtra("Notification", model?.notification)
                // The model field `class` travels under the key "Class".
                intent.putExtra("Class", model?.`class`)
                intent.putExtra("Section", model?.section)
                inflater.context.startActivity(intent)
            } else {
                // Any status that is not exactly "UPDATE_DAIRY", null included, lands in this
                // branch.
                val intent = Intent(inflater.context, SubmittedDiaryStudentsActivity::class.java)
                intent.putExtra("Notification_ID", model?.notification_id)
                intent.putExtra("Notification_No", model?.notification_no)
                intent.putExtra("Class_ID", model?.class_id)
                intent.putExtra("Section_ID", model?.section_id)
                intent.putExtra("Student_ID", model?.student_id)
                intent.putExtra("Date", model?.date)
                intent.putExtra("Title", model?.title)
                intent.putExtra("Subject", model?.subject)
                intent.putExtra("Notification", model?.notification)
                // This is the same "Class" key and `class` field as in the update branch, so both
                // screens get the same set of extras.
                intent.putExtra("Class", model?.`class`)
                intent.putExtra("Section", model?.section)
                inflater.context.startActivity(intent)
            }
        }
    }
    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (items == null) 0 else items!!.size
    }

    class HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subject_name: TextView
        var grade: TextView
        var title: TextView
        var description: TextView
        /**
         * This is the LinearLayout that receives the row's click listener in onBindViewHolder.
         */
        var selected_DIARY: LinearLayout

        init {
            subject_name = itemView.findViewById(R.id.subject_name)
            grade = itemView.findViewById(R.id.grade)
            title = itemView.findViewById(R.id.title)
            description = itemView.findViewById(R.id.description)
            selected_DIARY = itemView.findViewById(R.id.selected_DIARY)
        }
    }
}
