/*
 * Binds one Event to a list row. Each initialize call looks up the row's views and loads the event
 * image through SaveStudentInfo. It then fills the text fields and installs a click handler that
 * reports the event and its current position to the caller's onEventClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.Event

class EventslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var title: TextView? = null
    private var place: TextView? = null
    private var date: TextView? = null
     /**
      * This field is public and stays null until initialize runs, so other code can reach the
      * row's selected_exam layout only after binding.
      */
     var Selected_Exam: LinearLayout? = null
    private lateinit var events_image: RoundedImageView

    fun initialize(event: Event, action: onEventClickListner, context: Context) {
        title = itemView.findViewById(R.id.title)
        place = itemView.findViewById(R.id.place)
        date = itemView.findViewById(R.id.date)
        events_image = itemView.findViewById(R.id.events_image)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)


        val saveStudentInfo = SaveStudentInfo()

        saveStudentInfo.Load_Round_image(event.image,context,events_image)

        title?.setText(event.description)
        date?.setText(event.date)
        // The place line always shows the shared Student_Constants.school_Name, not a field of the
        // event.
        place?.setText(Student_Constants.school_Name)

        itemView.setOnClickListener {
            action.onItemClick(event, adapterPosition)
        }

    }
}
