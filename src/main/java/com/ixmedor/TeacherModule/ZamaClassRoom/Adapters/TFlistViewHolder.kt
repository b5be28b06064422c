/*
 * Binds one TrueFalse row by showing its question in the title view and forwarding clicks to
 * onTFClickListner.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalse

class TFlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var title: TextView? = null
    fun initialize(trueFalse: TrueFalse, action: onTFClickListner) {
        title = itemView.findViewById(R.id.title)
        title?.text = trueFalse.question
        itemView.setOnClickListener(View.OnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves; it is -1 (NO_POSITION) for a removed row.
            action.onTFClickListner(trueFalse, adapterPosition)
        })
    }

}
