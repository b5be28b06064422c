/*
 * Binds a list of test Result records to a RecyclerView. It inflates single_test_result_view per
 * row and gives ResultslistViewHolder.initialize each record, the shared listener, and one
 * subject_name common to all rows.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TestResults.Result
import com.ixmedor.R

class ResultsListAdapter(


    var items: List<Result>,
    var clickListner: oResultClickListner,
    var subject_name: String

) : RecyclerView.Adapter<ResultslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultslistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_test_result_view, parent, false)
        return ResultslistViewHolder(view)
    }

    /**
     * The same subject_name string is passed for every position, so a new value reaches existing
     * rows only when they are bound again.
     */
    override fun onBindViewHolder(holder: ResultslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner, subject_name)
    }
}
