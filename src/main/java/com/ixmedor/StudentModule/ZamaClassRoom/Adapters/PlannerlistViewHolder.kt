/*
 * Shows one upcoming planner entry in one of three sections chosen by its priority flag. The row
 * layout contains all three sections; initialize makes just one of them visible and writes the
 * purpose and a "N Days" label into that section's own heading and days views. Row taps pass the
 * entry and its adapter position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Coming

class PlannerlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private var important_days: TextView? = null
    private var important_heading: TextView? = null

    private var normal_planner_days: TextView? = null
    private var normal_planner_heading: TextView? = null

    private var planner_heading: TextView? = null
    private var days_remaining: TextView? = null

    private var most_important: LinearLayout? = null
    private var normal: LinearLayout? = null
    private var important: LinearLayout? = null


    @SuppressLint("SetTextI18n")
    fun initialize(quizes: Coming, action: onUpcommingPlannerClickListner) {

        important_days=itemView.findViewById(R.id.important_days)
        important_heading=itemView.findViewById(R.id.important_heading)

        normal_planner_days=itemView.findViewById(R.id.normal_planner_days)
        normal_planner_heading=itemView.findViewById(R.id.normal_planner_heading)

        planner_heading=itemView.findViewById(R.id.planner_heading)
        days_remaining=itemView.findViewById(R.id.days_remaining)

        most_important=itemView.findViewById(R.id.most_important)
        normal=itemView.findViewById(R.id.normal)
        important=itemView.findViewById(R.id.important)


        // Each priority accepts either its name or a digit: "Most Important" or "0", "Important"
        // or "1", and "Normal" or "2". A flag that matches none of these changes no visibility or
        // text, so the sections keep whatever they already showed.
        if (quizes.priorty_flag == "Most Important" || quizes.priorty_flag == "0"){
            // The other two sections are hidden explicitly because a recycled row may still be
            // showing one of them from its previous entry.
            most_important?.visibility=View.VISIBLE
            important?.visibility=View.GONE
            normal?.visibility=View.GONE

            planner_heading?.text = quizes.purpose
            // days_remain is shown as it is, so a value of 3 gives "3 Days".
            days_remaining?.text = "${quizes.days_remain} Days"
        } else if (quizes.priorty_flag == "Normal" || quizes.priorty_flag == "2") {
            normal?.visibility=View.VISIBLE
            most_important?.visibility=View.GONE
            important?.visibility=View.GONE

            normal_planner_heading?.text = quizes.purpose
            normal_planner_days?.text = "${quizes.days_remain} Days"

        } else if (quizes.priorty_flag == "Important" || quizes.priorty_flag == "1") {
            important?.visibility=View.VISIBLE
            normal?.visibility=View.GONE
            most_important?.visibility=View.GONE

            important_heading?.text = quizes.purpose
            important_days?.text = "${quizes.days_remain} Days"
        }

        // Only the row itself is clickable here, and the callback receives the whole entry rather
        // than only its purpose or days.
        itemView.setOnClickListener { v: View? ->
            action.onUpcommingPlannerClickListner(quizes, this.adapterPosition)
            //forward the specific item in this position
        }
    }




}
