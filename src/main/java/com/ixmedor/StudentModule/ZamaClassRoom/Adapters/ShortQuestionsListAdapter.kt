/*
 * Lists short questions in a RecyclerView. Rows are inflated from singel_long_question_view, and
 * SQlistViewHolder binds the question at each position together with the shared click listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.SQ

class ShortQuestionsListAdapter (
    var items: List<SQ>, var clickListner: onSQClickListner):
    RecyclerView.Adapter<SQlistViewHolder>()
{

    override fun getItemCount(): Int {
       return  items.size
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SQlistViewHolder {
        return SQlistViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.singel_long_question_view,
            parent,
            false
        ))
    }

    /**
     * The holder numbers the row from its own position, so the labels follow list order.
     */
    override fun onBindViewHolder(holder: SQlistViewHolder, position: Int) {
        holder.initialize(items!!.get(position),clickListner)
    }
}
