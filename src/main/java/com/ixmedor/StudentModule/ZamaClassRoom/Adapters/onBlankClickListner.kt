/*
 * Callback receiving a tapped Blank item and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.Blank

public interface onBlankClickListner {
    fun onItemClick(blank: Blank, position: Int)
}
