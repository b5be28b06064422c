/*
 * Shows one month of attendance as a list of Day cells: each cell inflates
 * single_monthly_attandance_view and MonthlyAttandenceViewHolder.initialize sets its date, letter,
 * colour and tap handler.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.Day

class MonthlyAttandanceListAdapter(var items:List<Day>,var clickListner:onAttanadanceClickListner): RecyclerView.Adapter<MonthlyAttandenceViewHolder>() {

    /**
     * One cell per Day in items, in list order.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyAttandenceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_monthly_attandance_view, parent, false)
        return MonthlyAttandenceViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthlyAttandenceViewHolder, position: Int) {

        holder.initialize(items[position],clickListner)

    }
}
