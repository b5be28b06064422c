/*
 * Shows one fill-in-the-blank question in a row and passes taps, with the row's current adapter
 * position, to the listener.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.Blank

class BLANKSlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null

    fun initialize(blank: Blank,action: onBlnksClickListner) {

        title = itemView.findViewById(R.id.title)
        title?.setText(blank.question)


        // The listener receives the Blank bound here, so rebinding the row replaces the listener
        // with one for the new item.
        itemView.setOnClickListener {
            action.onBlnksClickListner(blank, adapterPosition)
        }

    }


}
