/*
 * Row callbacks for LQ items: a general tap and CircleClicked, each given the item, position and
 * attenpt_or_not image view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import androidx.appcompat.widget.AppCompatImageView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LQ

public interface onLQClickListner {
    fun onItemClick(lq: LQ, position: Int, attenpt_or_not: AppCompatImageView)

    fun CircleClicked(lq: LQ, position: Int, attenpt_or_not: AppCompatImageView)

}
