package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * Image plus its text; fields must be assigned before reading.
 */
class Images {
    lateinit var Image_Text:String
    lateinit var Selected_Image:String
}
