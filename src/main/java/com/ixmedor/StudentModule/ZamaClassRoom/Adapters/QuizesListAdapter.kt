/*
 * Lists quizzes in a RecyclerView. Every row is inflated from single_quiz_view, and each bind
 * passes the quiz at that position and the shared click listener to QuizlistViewHolder.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QUIZES

class QuizesListAdapter (var items: List<QUIZES>, var clickListner: onQuizClickListner): RecyclerView.Adapter<QuizlistViewHolder>()
{

    override fun getItemCount(): Int {
       return  items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizlistViewHolder {
        return QuizlistViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.single_quiz_view,
            parent,
            false
        ))
    }

    /**
     * Binding re-runs initialize, so a recycled holder is refilled with the new position's quiz.
     */
    override fun onBindViewHolder(holder: QuizlistViewHolder, position: Int) {
        holder.initialize(items!!.get(position),clickListner)
    }
}
