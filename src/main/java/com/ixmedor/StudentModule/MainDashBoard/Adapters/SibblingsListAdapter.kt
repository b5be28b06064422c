/*
 * Feeds a fixed list of siblings to a RecyclerView: each row inflates single_account_view, and
 * binding hands the sibling at that position plus the one shared listener to
 * SibblinglistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Sibling

class SibblingsListAdapter (
    var items: List<Sibling>,
    var clickListner: onSiblingClickListner
): RecyclerView.Adapter<SibblinglistViewHolder>(){

    override fun getItemCount(): Int {

        return items.size

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): SibblinglistViewHolder {

        // attachToRoot is false because the RecyclerView adds the row to itself.
        return SibblinglistViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_account_view, parent, false ) )

    }

    override fun onBindViewHolder(holder: SibblinglistViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }


}
