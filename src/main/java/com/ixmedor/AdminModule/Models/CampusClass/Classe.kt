/*
 * One class: its name and id, plus its nested section and subject lists.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class Classe(
    val `class`: String,
    val class_id: String,
    val sections: List<Section>,
    val subjects: List<Subject>
)
