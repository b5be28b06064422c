/*
 * Pairs an image reference with its text; each field must be set before it is read.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models

class Images {
    lateinit var image_Text:String
    lateinit var selected_Image:String
}
