/*
 * Binds one Syllabu row: it shows the item's listen and date text and reports clicks back with the
 * row's adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.Syllabu

class SyllabuslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var class_title: TextView? = null
    private var datee: TextView? = null
    /**
     * Views are looked up again on every bind, and the new click lambda replaces the previous one,
     * so a recycled row reports the item it currently shows.
     */
    fun initialize(syllabu: Syllabu, action: onSyllabusClickListner) {
        class_title = itemView.findViewById(R.id.class_title)
        datee = itemView.findViewById(R.id.date)
        class_title?.text = syllabu.listen
        datee?.text = syllabu.date
        itemView.setOnClickListener(View.OnClickListener {
            action.onSyllabusClickListner(syllabu, adapterPosition)
        })
    }

}
