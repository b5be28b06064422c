/*
 * Single callback that delivers a clicked TF item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF

interface onTFClickListner {

    fun onItemClick(tf: TF, position: Int)
}
