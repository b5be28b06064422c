/*
 * Lists Student info rows inflated from single_student_info_view and bound by ExamslistViewHolder,
 * pairing each student with the image resource at the same index in images.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentInfo.Student
import com.ixmedor.R

class StudentInfoListAdapter(
        var items: List<Student>,
        var images: List<Int>,
        var clickListner: onStudentClickListner
) : RecyclerView.Adapter<ExamslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamslistViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_info_view, parent, false)

        return ExamslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExamslistViewHolder, position: Int) {
        // images is read at the same position as items, so it must hold at least as many entries
        // as items or binding throws IndexOutOfBoundsException.
        holder.initialize(items[position], clickListner, images[position])
    }

}
