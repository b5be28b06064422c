/*
 * Feeds quiz results to a RecyclerView, inflating single_student_online_test_result_view for each
 * row. Each bind passes the result at that position and the shared listener to
 * OnlineResultsViewHolder.initialize. No filter method is present, so replacing items needs a
 * separate notify call to refresh.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.OnlineTestResult.QuizResult
import com.ixmedor.R

class OnlineTestResultsListAdapter(items: List<QuizResult>, clickListner: ononlineTestResultClickListner)
    : RecyclerView.Adapter<OnlineResultsViewHolder>() {

    var items:List<QuizResult> = items
    var clickListner:ononlineTestResultClickListner = clickListner

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineResultsViewHolder {
        val n = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = n.inflate(R.layout.single_student_online_test_result_view, parent, false)
        return OnlineResultsViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnlineResultsViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }


}
