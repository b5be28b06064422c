/*
 * Single callback that delivers a clicked QUIZES item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QUIZES

interface onQuizClickListner {

    fun onItemClick(quizes: QUIZES, position: Int)
}
