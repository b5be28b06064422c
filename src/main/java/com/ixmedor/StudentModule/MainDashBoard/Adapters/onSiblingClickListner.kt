package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Sibling

/**
 * Callback for LoginInfo Sibling items, passed with their Int position.
 */
interface onSiblingClickListner {
    fun onItemClick(item: Sibling, position: Int)
}
