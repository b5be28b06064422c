package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.FemaleStudents.Student
import com.ixmedor.R

/**
 * Each row is inflated from single_students_view, and taps go to clickListner.
 */
class FemaleStudentsListAdapter (var items : List<Student>, var clickListner: onFemaleStudentClickListner ): RecyclerView.Adapter<FemaleStudnetslistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FemaleStudnetslistViewHolder {
        return FemaleStudnetslistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_students_view, parent, false))
    }
    override fun onBindViewHolder(holder: FemaleStudnetslistViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }
    // we are creating a fun and pass
    // the filtered name.
    fun filterList(filteredNames: List<Student>) {

        // below line is to add our filtered
        // names in our items list.
        items = filteredNames
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged()
    }

}
