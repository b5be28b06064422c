/*
 * Feeds Diary Student items into a RecyclerView. Rows are inflated from single_diary_view, and
 * each bind passes the item and the shared onDiaryClickListner to DiaryViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class DiaryListAdapter(
    var items: List<com.ixmedor.AdminModule.Models.Diary.Student>,
    var clickListner: onDiaryClickListner
) : RecyclerView.Adapter<DiaryViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        return DiaryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.single_diary_view,parent,false)
        )
    }

    override fun onBindViewHolder(holder: DiaryViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }
}
