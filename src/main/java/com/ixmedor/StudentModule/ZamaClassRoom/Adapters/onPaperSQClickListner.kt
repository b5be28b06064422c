/*
 * Two callbacks, onItemClick and CircleClicked, each receiving an Sq item, its position and an
 * AppCompatImageView.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import androidx.appcompat.widget.AppCompatImageView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Sq

interface onPaperSQClickListner {

    fun onItemClick(sq: Sq, position: Int, attenpt_or_not: AppCompatImageView)
    fun CircleClicked(sq: Sq, position: Int, attenpt_or_not: AppCompatImageView)
}
