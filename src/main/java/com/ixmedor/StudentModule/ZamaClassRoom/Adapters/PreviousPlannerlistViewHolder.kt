/*
 * Shows one previous planner entry in a row that holds three alternative blocks, making visible
 * only the block that matches the entry's priority flag. initialize looks up every view again on
 * each bind. It then compares priorty_flag against both a text name and a digit code, and writes
 * purpose and days_remain into the chosen block's heading and days views. Last, it sets a row
 * click that reports the entry and its current position to the listener. A flag that matches none
 * of the three cases leaves every visibility and text as the previous bind left it.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Previou

class PreviousPlannerlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * All views start null and are assigned on every initialize call, so each access goes through
     * a safe call.
     */
    private var important_days:TextView? = null
    private var important_heading:TextView? = null
    private var normal_planner_days:TextView? = null
    private var normal_planner_heading:TextView? = null
    private var planner_heading:TextView? = null
    private var days_remaining:TextView? = null
    private var important:LinearLayout? = null
    private var normal:LinearLayout? = null
    private var most_important:LinearLayout? = null
    private var important_lable:TextView? = null
    private var normal_lable:TextView? = null
    private var most_important_lable:TextView? = null





    fun initialize(quizes: Previou, action: onPreviousPlannerClickListner) {

        important_days=itemView.findViewById(R.id.important_days)
        important_heading=itemView.findViewById(R.id.important_heading)
        normal_planner_days=itemView.findViewById(R.id.normal_planner_days)
        normal_planner_heading=itemView.findViewById(R.id.normal_planner_heading)
        planner_heading=itemView.findViewById(R.id.planner_heading)
        days_remaining=itemView.findViewById(R.id.days_remaining)


        important=itemView.findViewById(R.id.important)
        normal=itemView.findViewById(R.id.normal)
        most_important=itemView.findViewById(R.id.most_important)

       important_lable=itemView.findViewById(R.id.important_lable)
       normal_lable=itemView.findViewById(R.id.normal_lable)
       most_important_lable=itemView.findViewById(R.id.most_important_lable)



        // Digit codes map as "0" to most important, "1" to important and "2" to normal; for
        // example, a flag of "2" takes the second branch.
        if(quizes!!.priorty_flag=="Most Important" || quizes!!.priorty_flag=="0")
        {
            //most important
            most_important?.visibility= View.VISIBLE
            // Rows are recycled, so the other two blocks are hidden explicitly; otherwise a row
            // first bound as Normal could still show that block.
            important?.visibility= View.GONE
            normal?.visibility= View.GONE
            // Inside the shown block, its own label view is hidden.
            most_important_lable?.visibility= View.GONE

            planner_heading?.text = quizes.purpose
            days_remaining?.text = quizes.days_remain


        }
       else if(quizes!!.priorty_flag=="Normal" || quizes!!.priorty_flag=="2")
        {
            normal?.visibility= View.VISIBLE
            most_important?.visibility= View.GONE
            important?.visibility= View.GONE
            normal_lable?.visibility= View.GONE
            normal_planner_heading?.text = quizes.purpose
            normal_planner_days?.text = quizes.days_remain

        }
       else if(quizes!!.priorty_flag=="Important" || quizes!!.priorty_flag=="1")
        {
            important?.visibility= View.VISIBLE
            normal?.visibility= View.GONE
            most_important?.visibility= View.GONE
            important_lable?.visibility= View.GONE
            important_heading?.text = quizes.purpose
            important_days?.text = quizes.days_remain

        }


        // adapterPosition is read when the tap happens, not at bind time, so it reflects any later
        // moves.
        itemView.setOnClickListener { action.onPreviousPlannerClickListner(quizes, adapterPosition) }
    }

}
