/*
 * Groups a subject's topic details under its id and name, with a mutable expanded flag.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class Syl(
    val detail: List<Detail>,
    val subject_id: String,
    val subject_name: String,
    var isExpanded: Boolean
)
