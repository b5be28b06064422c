package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * Slide_Cell defaults to 0; other fields throw if read unset.
 */
class Slides {
    lateinit var Slide_Title:String
    lateinit var Slide_Description:String
    var Slide_Cell:Int=0
    lateinit var Status:String
    lateinit var Background_Color:String
}
