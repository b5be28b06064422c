/*
 * Supplies Comment items to a RecyclerView: rows are inflated from single_std_view, and each bind
 * passes the item at that position and the shared onStdClickListner to StdentlistViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.Comment

class DiaryStudentListAdapter(


        var items: List<Comment>,

        var clickListner: onStdClickListner

) : RecyclerView.Adapter<StdentlistViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself while the parent's
     * layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StdentlistViewHolder {
        return StdentlistViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.single_std_view,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: StdentlistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
