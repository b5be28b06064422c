/*
 * Fills one application cell each time it is bound. It looks up the cell's views, shows the
 * application text, the reply and the formatted date, and makes exactly one of three status icons
 * visible. The status string picks the icon: "1" shows accepted, "0" shows pending, and any other
 * value shows rejected. Clicking the cell passes the application and the holder's current adapter
 * position to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.Application

class ApplicationslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    //*****defining the named views from single_application_view cell *******//
    private  var application_type: TextView? =null
    private  var reason:TextView? =null
    private  var date:TextView? =null
    var Selected_Exam: LinearLayout? =null
    var  pending: AppCompatImageView? =null
    var  accepted: AppCompatImageView? =null
    var rejected : AppCompatImageView? = null
    val saveStudentInfo= SaveStudentInfo()


    /**
     * Views are looked up again on every bind rather than once in the constructor, and the fields
     * keep the latest lookups.
     */
    fun initialize(application: Application, action: onApplicationsClickListner)
    {
        application_type=itemView.findViewById(R.id.application_type)
        reason=itemView.findViewById(R.id.reason)
        date=itemView.findViewById(R.id.date)
        Selected_Exam=itemView.findViewById(R.id.selected_exam)
        pending=itemView.findViewById(R.id.pending);
        accepted=itemView.findViewById(R.id.accepted);
        rejected=itemView.findViewById(R.id.rejected);

        application_type?.setText(application.application)
        reason?.setText(application.reply);
        if(date!=null)
        {
            date?.setText(saveStudentInfo.Formate_Date(application.date,itemView.context))
        }
        // Each branch sets all three icons, so a recycled cell never keeps an icon left over from
        // its previous item.
        if(application.status.equals("1"))
        {
            accepted?.visibility=View.VISIBLE;
            rejected?.visibility=View.GONE;
            pending?.visibility=View.GONE;
        }
        else if(application.status.equals("0"))
        {
            accepted?.visibility=View.GONE;
            rejected?.visibility=View.GONE;
            pending?.visibility=View.VISIBLE;
        }
        else
        {
            accepted?.visibility=View.GONE;
            rejected?.visibility=View.VISIBLE;
            pending?.visibility=View.GONE;

        }

        // Each bind replaces the earlier listener. adapterPosition is read when the click happens,
        // so it reflects any moves made since binding.
        itemView.setOnClickListener()
        {
            action.onItemClick(application,adapterPosition)
        }
    }

}
