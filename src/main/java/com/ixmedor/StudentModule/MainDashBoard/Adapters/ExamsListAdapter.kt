/*
 * Adapter for a list of Examination items: each holder inflates single_exam_list_view, and binding
 * passes the item at that position with the shared onExamClickListner to
 * ExamslistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Examination

class ExamsListAdapter(var items: List<Examination>, var clickListner: onExamClickListner) : RecyclerView.Adapter<ExamslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamslistViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still gives it layout params.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_exam_list_view, parent, false)
        return ExamslistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ExamslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
