/*
 * Pairs an image URL with its Image_Tex string; both fields are read-only.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class TopicImage(
    val Image_Tex: String,
    val Image_Url: String
)
