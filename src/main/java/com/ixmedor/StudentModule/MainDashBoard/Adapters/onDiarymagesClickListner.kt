/*
 * Callback contract that receives a clicked ImageX together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.ImageX

interface onDiarymagesClickListner {
    fun onItemClick(item: ImageX, position: Int)
}
