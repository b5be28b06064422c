/*
 * Single callback that passes two plain Int values, a selection and a position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

interface onResourceClickListner {

    fun onItemClick(topicDetialsSelections: Int, position: Int)
}
