/*
 * Binds a list of Position items to PositionViewHolder cells inflated from
 * single_class_position_view. It passes each item and the shared onPositionClickListner to the
 * holder's initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Position.Position

class ClassPositionsListAdapter(var items:List<Position>, var clickListner: onPositionClickListner ) : RecyclerView.Adapter<PositionViewHolder>(){


    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder{

        //*****passing the named layout of the single cell to view *******//
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_class_position_view,
                parent,
                false
            )
        return  PositionViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int)
    {
        // Every position uses the same holder type, because getItemViewType is not overridden.
        holder.initialize(items.get(position),clickListner)
    }


}
