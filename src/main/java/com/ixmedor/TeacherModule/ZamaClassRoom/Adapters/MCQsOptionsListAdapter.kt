/*
 * Shows a list of MCQsOptions in a RecyclerView, inflating single_mcq_option_view for each row and
 * passing each item with the shared click listener to OptionslistViewHolder.initialize.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQsOptions

class MCQsOptionsListAdapter(var items: List<MCQsOptions>, var clickListner: onOptionClickListner) :
    RecyclerView.Adapter<OptionslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionslistViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_mcq_option_view, parent, false)
        return OptionslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
    /**
     * Returns the same list the rows edit in place, so option text typed into any row is already
     * in it.
     */
    fun get_Array(): List<MCQsOptions> {
        return items
    }
    /**
     * Replaces the list reference and rebinds every row, since no per-item change is reported.
     */
    fun update_MCQ(OptionsArray: ArrayList<MCQsOptions>) {
        this.items = OptionsArray
        notifyDataSetChanged()

    }
}
