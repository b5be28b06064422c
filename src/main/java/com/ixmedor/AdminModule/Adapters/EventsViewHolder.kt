/*
 * Binds one Event into a RecyclerView row: initialize looks up the row's widgets, loads the event
 * image through SaveStudentInfo, fills the title from the description and the date, and sends row
 * taps to the given onEventsClickListner with the row's adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.Events.Event
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

class EventsViewHolder  (itemView: View) : RecyclerView.ViewHolder(itemView){

    private var title: TextView?=null
    private var place: TextView?=null
    private lateinit var events_image: RoundedImageView
    private var date: TextView?=null

    var Selected_Exam:LinearLayout?=null


    fun initialize(event: Event, action: onEventsClickListner){

        title = itemView.findViewById(R.id.title)
        place = itemView.findViewById(R.id.place)
        date = itemView.findViewById(R.id.date)

        events_image = itemView.findViewById(R.id.events_image)

        Selected_Exam = itemView.findViewById(R.id.selected_exam)

        val info= SaveStudentInfo()

        val imd=event.image
        info.Load_Round_image(imd,itemView.context,events_image)


        title?.text= event.description

        date?.text= event.date

       // The place text is cleared on every bind, so a recycled row never keeps place text from an
       // earlier event.
       place?.text= ""

        itemView.setOnClickListener{
            action.onEventsClickListner(event,adapterPosition)
        }
    }
}
