/*
 * Feeds a list of Campuse items into a RecyclerView. Rows are inflated from single_campus_view,
 * and binding hands each item plus the shared onCampusClickListner to
 * CampuslistViewHolder.initialize, which fills the row and wires its click.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Login.Campuse
import com.ixmedor.R

class CampussesListAdapter(
    var items: List<Campuse>,
    var clickListner: onCampusClickListner
) :
    RecyclerView.Adapter<CampuslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampuslistViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return CampuslistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_campus_view,parent,false))
    }

    override fun onBindViewHolder(holder: CampuslistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }



}
