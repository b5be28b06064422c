/*
 * Shows ShortQuest items in a RecyclerView using the single_tf_view row layout, with
 * SQlistViewHolder filling each row and forwarding taps to the shared onSQClickListner. The row
 * count follows items.size, so an empty list shows no rows.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.ShortQuest

class SQListAdapter(var items: List<ShortQuest>, var clickListner: onSQClickListner) :
        RecyclerView.Adapter<SQlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): SQlistViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.single_tf_view, parent, false)
        return SQlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: SQlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
