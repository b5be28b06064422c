/*
 * Shows a fixed list of submitted diary entries, one single_submitted_dairy_view row each, passing
 * the entry at each position and the shared listener to SubmittedDiarylistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.SubmittedDiary

class SubmittedDiaryListAdapter (
    var items: List<SubmittedDiary>,
    var clickListner: oSubmittedDiaryClickListner
): RecyclerView.Adapter<SubmittedDiarylistViewHolder>(){

    override fun getItemCount(): Int {

        return items.size

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): SubmittedDiarylistViewHolder {

        return SubmittedDiarylistViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_submitted_dairy_view, parent, false ) )
    }

    /**
     * initialize looks the views up again on every bind, so a recycled row always takes the new
     * entry's title and notification.
     */
    override fun onBindViewHolder(holder: SubmittedDiarylistViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }


}
