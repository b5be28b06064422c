/*
 * Binds one title string and a drawable resource id into a file-list row. Taps are reported to the
 * listener with the title and the row's current position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixmedor.R

class FilelistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null
    private lateinit var logo: AppCompatImageView

    fun initialize(student: String, action: onStudentFileClickListner, image: Int) {

        title = itemView.findViewById(R.id.title)
        logo = itemView.findViewById(R.id.logo)

        title?.text = student

        // The Int is loaded by Glide as a drawable resource id, not a URL.
        Glide.with(itemView.context).load(image).into(logo);

        // The listener receives the title string, not an index into images, plus the position at
        // tap time.
        itemView.setOnClickListener { action.onStudentFileClickListner(student, adapterPosition) }
    }
}
