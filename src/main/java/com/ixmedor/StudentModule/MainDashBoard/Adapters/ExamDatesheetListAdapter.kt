/*
 * Shows a list of Datesheet entries: each holder inflates single_datesheet_view, and binding
 * passes the item with the shared listener to ExamdateSheetViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet.Datesheet

/**
 * items is a plain var; assigning a new list leaves the RecyclerView unchanged until a notify call
 * follows.
 */
class ExamDatesheetListAdapter(var items: List<Datesheet>, var clickListner: onDatesheetClickListner) : RecyclerView.Adapter<ExamdateSheetViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamdateSheetViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_datesheet_view, parent, false)
        return ExamdateSheetViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ExamdateSheetViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
