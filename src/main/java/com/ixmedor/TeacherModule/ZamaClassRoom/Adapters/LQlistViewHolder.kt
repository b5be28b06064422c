/*
 * Binds one LongQuest to a RecyclerView row: initialize finds the title view, shows the question
 * there when that view exists, and sends row taps to the onLQClickListner callback.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LongQuest

class LQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null

    fun initialize(
        longQuest: LongQuest,
        action: onLQClickListner
    ) {
        title = itemView.findViewById(R.id.title)
        if (title
          != null){
        title!!.text = longQuest.question}

        // adapterPosition is read when the tap happens, not when the row is bound, so it reflects
        // any moves since binding.
        itemView.setOnClickListener {
            action.onLQClickListner(
                longQuest,
                adapterPosition)
        }
    }

}
