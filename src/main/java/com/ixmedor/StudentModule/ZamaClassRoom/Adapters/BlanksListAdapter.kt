/*
 * Shows fill-in-the-blank items. Each row is inflated from signle_tf_correct_anser_view and bound
 * by BlankslistViewHolder, which is given the one shared click listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.Blank

class BlanksListAdapter(var items:List<Blank>,var clickListner: onBlankClickListner)
    : RecyclerView.Adapter<BlankslistViewHolder>()
{
    override fun getItemCount(): Int {
        // The list here is non-null, so an empty list simply shows no rows and needs no null
        // check.
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlankslistViewHolder {
        return BlankslistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.signle_tf_correct_anser_view, parent, false))
    }

    override fun onBindViewHolder(holder: BlankslistViewHolder, position: Int) {

        holder.initialize(items[position],clickListner)


    }

}
