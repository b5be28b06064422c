package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * One answer option whose Status is held as text, not Boolean.
 */
class MCQsOptions {
    lateinit var Option:String
    lateinit var Status:String
}
