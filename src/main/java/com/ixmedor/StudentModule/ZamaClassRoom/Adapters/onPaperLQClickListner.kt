/*
 * Row callbacks for Lq items from the Quiz model: a general tap and CircleClicked, each given the
 * item, position and attenpt_or_not image view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import androidx.appcompat.widget.AppCompatImageView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Lq

public interface onPaperLQClickListner {
    fun onItemClick(lq: Lq, position: Int, attenpt_or_not: AppCompatImageView)

    fun CircleClicked(lq: Lq, position: Int, attenpt_or_not: AppCompatImageView)

}
