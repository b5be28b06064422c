/*
 * Feeds a RecyclerView from a list of Syllabu items. Each row is inflated from single_sylabus_view
 * and bound by SyllabuslistViewHolder, which receives the one shared click listener.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.Syllabu

class SyllabusListAdapter (
        var items: List<Syllabu>,
        var clickListner: onSyllabusClickListner

) : RecyclerView.Adapter<SyllabuslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyllabuslistViewHolder {

        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies its layout params.
        val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.single_sylabus_view, parent, false)
        return SyllabuslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: SyllabuslistViewHolder, position: Int) {
        val item: Syllabu = items.get(position)
        holder.initialize(item, clickListner)
    }

}
