/*
 * Shows a list of titles, each with an icon, by inflating single_student_file_view rows. It hands
 * each row's title, the shared click listener and the matching drawable id to FilelistViewHolder.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

/**
 * items and images are parallel lists: images[position] is paired with items[position], so images
 * must be at least as long as items or binding throws.
 */
class FileListAdapter(
    var items: List<String>,
    var images: List<Int>,
    var clickListner: onStudentFileClickListner
) :
    RecyclerView.Adapter<FilelistViewHolder>() {

    /**
     * The count comes from items only, so extra entries in images are never shown.
     */
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilelistViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.single_student_file_view,
            parent, false
        )
        return FilelistViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilelistViewHolder, position: Int) {
        val Item = items[position]
        holder.initialize(Item, clickListner, images[position])
    }
}
