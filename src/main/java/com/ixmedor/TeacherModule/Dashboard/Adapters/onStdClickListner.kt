/*
 * Click callback that delivers the tapped Comment and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.Comment

interface onStdClickListner {
    fun onStdClickListner(comment : Comment, position : Int)


}
