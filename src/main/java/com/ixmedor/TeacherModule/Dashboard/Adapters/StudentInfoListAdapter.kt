/*
 * Shows Clases.Student items in single_students_view rows through StudnetslistViewHolder. Every
 * row gets the same onSingleStudentClickListner. The shown list can be swapped with filterList.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudentInfoListAdapter(var items: List<Student>, var clickListner: onSingleStudentClickListner): RecyclerView.Adapter<StudnetslistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudnetslistViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_students_view,parent,false)
        return StudnetslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudnetslistViewHolder, position: Int) {

        holder.initialize(items[position],clickListner)

    }

    /**
     * The list is replaced rather than filtered here; the caller builds the filtered list.
     * notifyDataSetChanged makes every visible row rebind, and it is needed because RecyclerView
     * does not watch the items field.
     */
    fun filterList(filteredNames: List<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
