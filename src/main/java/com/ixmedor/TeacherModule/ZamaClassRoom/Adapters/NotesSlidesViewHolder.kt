/*
 * Binds one Slides item to a notes row, using its slide_Cell resource as the row background and
 * showing the select_note mark unless its status is "0".
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

class NotesSlidesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private  var notes_background: LinearLayout? = null
    private var select_note: AppCompatImageView? = null

    fun initialize(slides: Slides, action: onSlideClickListner) {
        notes_background = itemView.findViewById(R.id.notes_background)
        select_note = itemView.findViewById(R.id.select_note)

        notes_background?.setBackgroundResource(slides.slide_Cell)
        // Any status other than "0" counts as selected, e.g. "1" or "2" both show the mark;
        // setting GONE explicitly clears a mark left by a recycled row.
        if (slides.status == "0"){
            select_note?.visibility = View.GONE
        }else{
            select_note?.visibility = View.VISIBLE
        }

        // adapterPosition is read when tapped, not when bound, so it is the row's current
        // position.
        itemView.setOnClickListener {
            action.onSlideClickListner(slides, adapterPosition)
        }
    }



}
