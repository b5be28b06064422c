package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * One answer option whose status is held as text, not Boolean.
 */
class MCQsOptions {
    lateinit var option:String
    lateinit var status:String
}
