/*
 * Callback contract that receives a clicked GalleryImages item together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.Constants.GalleryImages

interface onImagesClickListner {
    fun onItemClick(item: GalleryImages, position: Int)
}
