/*
 * Callback contract that receives a clicked Diary together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.Diary

interface onNotificationClickListner {
    fun onItemClick(diary: Diary, position: Int)
}
