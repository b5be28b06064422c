/*
 * Same two-callback shape as the Sq listener, but typed on the SQ model from ShortQuestions.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import androidx.appcompat.widget.AppCompatImageView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.SQ

interface onSQClickListner {

    fun onItemClick(sq: SQ, position: Int, attenpt_or_not: AppCompatImageView)
    fun CircleClicked(sq: SQ, position: Int, attenpt_or_not: AppCompatImageView)
}
