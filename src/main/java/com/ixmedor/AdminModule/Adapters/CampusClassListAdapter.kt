/*
 * Supplies a RecyclerView with campus class rows inflated from single_class_view, handing the
 * class at each position and the shared listener to ClassListlistViewHolder.initialize. There is
 * no filterList here; items is a plain var, and assigning it does not refresh the view by itself.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.CampusClasses.Classe
import com.ixmedor.R

class CampusClassListAdapter(
    var items: MutableList<Classe>,
    var clickListner: onCampusClassClickListner
):RecyclerView.Adapter<ClassListlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassListlistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.single_class_view, parent,false)
        return ClassListlistViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: ClassListlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
