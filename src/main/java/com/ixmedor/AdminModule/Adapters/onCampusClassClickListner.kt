/*
 * Callback that receives a Classe item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.CampusClasses.Classe

interface onCampusClassClickListner {
    fun onCampusClassClickListner(classStudent: Classe, position: Int)

}
