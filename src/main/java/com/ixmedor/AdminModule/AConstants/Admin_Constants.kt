/*
 * Keeps the admin screens' shared state in memory, in a companion object, so any code can read or
 * write it as Admin_Constants.x without making an instance. Nothing here is saved between runs.
 */
package com.ixmedor.AdminModule.AConstants

import com.ixmedor.AdminModule.Models.Exams.Result
import com.ixmedor.AdminModule.Models.StudentAttendance.AbsentStudent
import com.ixmedor.AdminModule.Models.StudentAttendance.LeavedStudent
import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent
import com.ixmedor.AdminModule.Models.TeacherAttendance.AbsentEmployee
import com.ixmedor.AdminModule.Models.TeacherAttendance.LeavedEmployee
import com.ixmedor.AdminModule.Models.TeacherAttendance.PresentEmployee
import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeType
import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeX

class Admin_Constants
{

    // Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
    // The String fields given an initial value can be read at any time.
    companion object
    {
        lateinit var campus_ID:String
        lateinit var employees:List<EmployeeX>
        lateinit var student_ID:String
        lateinit var enrollment_Number:String
        lateinit var file_Number:String
        var class_ID:String = ""
        var sections_ID:String = ""
        var gender:String = ""
        var admissions_:String = ""
        var category:String = ""
        var teacher_ID:String = ""

        // Each attendance list, per status and per role, is assigned on its own, so one being set
        // does not mean the others are.
        lateinit var present_Students : List<PresentStudent>
        lateinit var absent_Students : List<AbsentStudent>
        lateinit var leave_Students : List<LeavedStudent>
        lateinit var present_Teachers : List<PresentEmployee>
        lateinit var absent_Teachers : List<AbsentEmployee>
        lateinit var leave_Teachers : List<LeavedEmployee>

        lateinit var exam_Result : List<Result>
        lateinit var employees_TYpes : List<EmployeeType>



    }

}
