package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * slide_Cell defaults to 0; other fields throw if read unset.
 */
class Slides {
    lateinit var slide_Title:String
    lateinit var slide_Description:String
    var slide_Cell:Int=0
    lateinit var status:String
    lateinit var background_Color:String
}
