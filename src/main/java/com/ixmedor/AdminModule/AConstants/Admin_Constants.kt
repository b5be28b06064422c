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

    // Companion fields are process-wide shared state, set on one screen and read on another. They
    // are lost when the process is killed.
    companion object
    {
        // Reading any lateinit field here before it is assigned throws
        // UninitializedPropertyAccessException.
        lateinit var Campus_ID:String
        lateinit var Employees:List<EmployeeX>
        lateinit var Student_ID:String
        lateinit var Enrollment_Number:String
        lateinit var File_Number:String
        // These start as empty strings, so a read before assignment gives "" instead of throwing.
        var Class_ID:String = ""
        var Sections_ID:String = ""
        var Gender:String = ""
        var Admissions_:String = ""
        var Category:String = ""
        var Teacher_ID:String = ""

        lateinit var Present_Students : List<PresentStudent>
        lateinit var Absent_Students : List<AbsentStudent>
        lateinit var Leave_Students : List<LeavedStudent>
        lateinit var Present_Teachers : List<PresentEmployee>
        lateinit var Absent_Teachers : List<AbsentEmployee>
        lateinit var Leave_Teachers : List<LeavedEmployee>

        lateinit var Exam_Result : List<Result>
        lateinit var Employees_TYpes : List<EmployeeType>



    }

}
