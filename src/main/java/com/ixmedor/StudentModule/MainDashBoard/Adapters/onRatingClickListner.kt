/*
 * Callback contract that receives a clicked Rating together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating

interface onRatingClickListner {
    fun onItemClick(rating: Rating, position: Int)
}
