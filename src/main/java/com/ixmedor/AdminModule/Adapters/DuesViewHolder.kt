/*
 * Binds one Due record to a dues row. initialize looks up eight TextViews and fills them from the
 * record. Class and section are combined into one label, and remain_fee is shown as a rupee amount
 * with US digit grouping. A row click passes the record and its adapter position to
 * onDueClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Dues.Due
import com.ixmedor.R

import java.text.NumberFormat
import java.util.Locale

class DuesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var name: TextView? = null
    private var f_name: TextView? = null
    private var classs: TextView? = null
    private var datee: TextView? = null
    private var paid: TextView?= null
    private var adjusted: TextView?= null
    private var collected_by: TextView?= null
    private var file_number: TextView?= null
    fun initialize(due: Due, action: onDueClickListner) {
        name = itemView.findViewById(R.id.name)
        f_name = itemView.findViewById(R.id.f_name)
        classs = itemView.findViewById(R.id.classs)
        datee = itemView.findViewById(R.id.datee)
        paid = itemView.findViewById(R.id.paid)
        adjusted = itemView.findViewById(R.id.adjusted)
        collected_by = itemView.findViewById(R.id.collected_by)
        file_number = itemView.findViewById(R.id.file_number)

        name?.text = due.name
        f_name?.text = due.father_name
        // Combines class and section, so class "7" and section "B" show as "7 (B)".
        classs?.text = due.`class`+" ("+due.section+")"
        datee?.text = due.enrollment_no
        paid?.text = due.section
        // remain_fee is converted with toInt and then grouped with Locale.US separators, so a
        // value of 12500 shows as "Rs. 12,500" whatever the device locale.
        adjusted?.text = "Rs. "+NumberFormat.getNumberInstance(Locale.US).format(due.remain_fee.toInt())
        collected_by?.text = due.student_id
        file_number?.text = due.file_no

        // The listener is replaced on each bind, so a recycled row reports the record bound last.
        itemView.setOnClickListener {
            action.onDueClickListner( due, adapterPosition)
        }
    }
}
