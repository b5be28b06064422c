/*
 * Wraps one inflated result row view so a RecyclerView can hold and reuse it.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class StudnetsResultlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun initialize(
        examination: Int
    ) {

    }

}
