/*
 * Pairs an image's text with its URL, and only the URL can be reassigned after construction.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources

data class Image(
    val Image_Tex: String,
    var Image_Url: String
)
