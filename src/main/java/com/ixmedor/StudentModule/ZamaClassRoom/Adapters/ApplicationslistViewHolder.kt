/*
 * Binds one Subject row: it puts the quiz text in the title view and reports taps along with the
 * row's position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject

class ApplicationslistViewHolder(itemView:View) :   RecyclerView.ViewHolder(itemView)
{
    private var Test_Title : TextView?=null

    fun initialize(application: Subject, action: onAssetmentClickListner){
        Test_Title =itemView.findViewById(R.id.tvTitle)
        Test_Title?.text=application.quiz
        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it gives the row's current place.
            action.onAssetmentClickListner(application, adapterPosition)
        }
    }
}
