package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherInfo.Employee
import com.ixmedor.R

/**
 * items is held by reference. Reassigning it or changing the list behind it needs a notify call on
 * the adapter before RecyclerView lays out again.
 */
class TeacherInfoListAdapter(
    var items: List<Employee>,
    var clickListner: onTeacherClickListner

) :
    RecyclerView.Adapter<TeacherViewHolder>() {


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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherViewHolder {
        // Teacher rows inflate single_student_info_view. TeacherViewHolder looks up title and
        // student_count there and skips whichever id is absent. RecyclerView attaches the row
        // because attachToRoot is false.
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.single_student_info_view,
            parent, false
        )
        return TeacherViewHolder(v)
    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     * Note that unlike [ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     * Override [onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        // position only selects the employee. The click listener is handed over on every bind.
        holder.initialize(items.get(position), clickListner)
    }
}
