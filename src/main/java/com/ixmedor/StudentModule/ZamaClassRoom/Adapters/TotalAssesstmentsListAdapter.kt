/*
 * Shows a list of Assesstments Subject entries in rows inflated from
 * single_assesstment_child_view, which ApplicationslistViewHolder binds with the shared listener.
 * A caller can also swap in a filtered list.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject

class TotalAssesstmentsListAdapter(
    var items: List<Subject>,
    var clickListner: onAssetmentClickListner

) : RecyclerView.Adapter<ApplicationslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationslistViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_assesstment_child_view, parent, false)
        return ApplicationslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApplicationslistViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds, and an
     * empty list clears the view. The unfiltered list is not kept here, so the caller must hold it
     * to undo a filter.
     */
    fun filterList(filteredNames: List<Subject>) {
        this.items = filteredNames;
        notifyDataSetChanged();
    }
}
