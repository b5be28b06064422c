/*
 * Wraps a row view inflated by ShowStudentUMFListAdapter, which calls initialize with its row
 * count for every position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShowStudentUMFlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun initialize(examination: Int) {
    }

}
