/*
 * Callback for a tap on an assessment Subject, with its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject

interface onAssetmentClickListner {

    fun onAssetmentClickListner(item: Subject, position: Int)

}
