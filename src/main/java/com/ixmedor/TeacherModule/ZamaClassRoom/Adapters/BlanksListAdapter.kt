/*
 * Feeds a fixed list of Blank items into a RecyclerView, one BLANKSlistViewHolder per row, and
 * every row reports taps to the single listener given at construction.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.Blank

class BlanksListAdapter (var items : List<Blank>,
                         var clickListner: onBlnksClickListner) : RecyclerView.Adapter<BLANKSlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):BLANKSlistViewHolder {


        // attachToRoot is false because RecyclerView adds the row itself; the row layout is
        // single_tf_view.
        return  BLANKSlistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_tf_view, parent, false))

    }

    override fun onBindViewHolder(
        holder: BLANKSlistViewHolder,
        position: Int
    ) {
        holder.initialize(items.get(position),clickListner)
    }
}
