/*
 * Binds one Mcq to a RecyclerView row: it shows the question in the title view when the layout has
 * one, and sends row taps with the current adapter position to onMCQClickListner.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.Mcq

class MCQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null

    fun initialize(
        mcq: Mcq,
        action: onMCQClickListner
    ) {
        // The view is looked up again on every bind. If the layout lacks R.id.title, the text is
        // skipped, but the click handler is still set.
        title = itemView.findViewById(R.id.title)
        if (title
          != null){
        title!!.text = mcq.question}

        itemView.setOnClickListener {
            action.onMCQClickListner(
                mcq,
                adapterPosition)
        }
    }

}
