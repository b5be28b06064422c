/*
 * Callback with four separate handlers for a TopicVidoes row, each receiving the item and its
 * position, so implementers must supply all four.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

interface onLinkClickListner {

    fun onDeleteClickListner(item: TopicVidoes, position: Int)
    fun onVenomClickListner(item: TopicVidoes, position: Int)
    fun onYoutubeClickListner(item: TopicVidoes, position: Int)
    fun onZamaclassClickListner(item: TopicVidoes, position: Int)

}
