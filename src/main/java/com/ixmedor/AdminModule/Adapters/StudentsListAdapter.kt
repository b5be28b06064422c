package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TotalStudents.Student
import com.ixmedor.R

/**
 * Rows come from items by position, and clickListner is handed to the holder on every bind.
 */
class StudentsListAdapter(
    var items: List<Student>,
    var clickListner: onSingleStudentClickListner
) :
    RecyclerView.Adapter<StudnetslistViewHolder>() {


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return items.size
    }


    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * The new ViewHolder will be used to display items of the adapter using
     * onBindViewHolder. Since it will be re-used to display different items in the data set,
     * it is a good idea to cache references to sub views of the View to avoid unnecessary
     * [findViewById] calls.
     * @see getItemViewType
     * @see onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudnetslistViewHolder {
        // With attachToRoot set to false, RecyclerView attaches the row itself, and parent is used
        // only to resolve the layout's params.
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.single_students_view,
            parent, false
        )
        return StudnetslistViewHolder(v)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     * @see notifyDataSetChanged
     */
    override fun onBindViewHolder(holder: StudnetslistViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }

    /**
     * The adapter keeps the list it is given, not a copy, so later edits to filteredNames change
     * the rows too. With no per-item change info, notifyDataSetChanged rebinds every visible row.
     */
    fun filterList(filteredNames: MutableList<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }


}
