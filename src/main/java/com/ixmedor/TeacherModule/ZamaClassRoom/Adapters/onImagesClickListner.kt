/*
 * Callback receiving the tapped Images item, a TextView from its row, and the position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.widget.TextView
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

interface onImagesClickListner {
    fun onItemClick(item: Images, image_text: TextView, position: Int)
}
