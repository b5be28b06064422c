/*
 * Feeds a fixed list of LongQuest items into a RecyclerView through LQlistViewHolder rows, and
 * each row reports taps to the one listener given at construction.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LongQuest

class LQListAdapter (var items : List<LongQuest>,
                     var clickListner: onLQClickListner) : RecyclerView.Adapter<LQlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):LQlistViewHolder {


        // Rows reuse the single_tf_view layout and are not attached to the parent, since
        // RecyclerView adds them itself.
        return  LQlistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_tf_view, parent, false))

    }

    override fun onBindViewHolder(
        holder: LQlistViewHolder,
        position: Int
    ) {
        holder.initialize(items.get(position),clickListner)
    }
}
