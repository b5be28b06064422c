/*
 * Shows Diary entries in rows inflated from single_student_diary_view; each bind hands the entry
 * at that position and the shared listener to DiarytViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentDiary.Diary
import com.ixmedor.R

class StudentDiaryListAdapter(
        var items: List<Diary>,
        var clickListner: onDiarysClickListner
) : RecyclerView.Adapter<DiarytViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiarytViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives it proper layout params.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_diary_view, parent, false)

        return DiarytViewHolder(view)
    }

    override fun onBindViewHolder(holder: DiarytViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
