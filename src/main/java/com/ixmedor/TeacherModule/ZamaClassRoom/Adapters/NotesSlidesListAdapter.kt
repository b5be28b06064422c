/*
 * Lists Slides in a RecyclerView, inflating single_notes_view for each row and letting
 * NotesSlidesViewHolder bind each slide with the shared onSlideClickListner. The adapter keeps no
 * selection state of its own.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

class NotesSlidesListAdapter(
    var items: ArrayList<Slides>,
    var clickListner: onSlideClickListner
) :
    RecyclerView.Adapter<NotesSlidesViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotesSlidesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_notes_view, parent, false)
        return NotesSlidesViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotesSlidesViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * Returns the whole backing list, not a filtered subset, so callers must check each slide's
     * status to find the selected ones.
     */
    fun Get_Selected_Notes(): ArrayList<Slides> {
        return items
    }
}
