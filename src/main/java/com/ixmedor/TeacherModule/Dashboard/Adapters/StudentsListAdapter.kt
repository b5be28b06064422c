/*
 * Lists Clases.Student items in single_student_view rows via StudentslistViewHolder, sharing one
 * onStudentsClickListner. filterList swaps the backing list, and get_Selected_Student hands back
 * whichever list is current.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudentsListAdapter(var items: List<Student>, var clickListner: onStudentsClickListner): RecyclerView.Adapter<StudentslistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentslistViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_view,parent,false)
        return StudentslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentslistViewHolder, position: Int) {

        holder.initialize(items[position],clickListner)

    }

    /**
     * Returns the whole current list, filtered or not, and adds no selection test of its own; any
     * selection state would have to live on the Student items.
     */
    fun get_Selected_Student(): List<Student> {
        return items
    }

    /**
     * Swapping the reference and calling notifyDataSetChanged rebinds all rows; after this,
     * get_Selected_Student returns only the filtered students.
     */
    fun filterList(filteredNames: List<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }


}
