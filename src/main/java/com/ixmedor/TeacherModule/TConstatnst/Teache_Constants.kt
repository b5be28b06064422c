/*
 * Keeps selected classes, papers, exams, diaries, attendance lists and lecture content in a
 * companion object of mutable static properties, so code that assigns a value and code that later
 * reads it share it through this class rather than through parameters. Nearly all properties are
 * lateinit, so each reader depends on a writer having run first in the same process; only two have
 * defaults. Values last for the process lifetime and are shared by every caller, so a later
 * assignment replaces what was stored before.
 */
package com.ixmedor.TeacherModule.TConstatnst

import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Subject
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.ClassStudent
import com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut.History
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.Image
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.Grade
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PendingStudent
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.SubmittedStudent
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.StudentImage
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.Option
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

import java.util.ArrayList

/**
 * The class itself has no members; everything is reached as Teache_Constants.name through the
 * companion.
 */
class Teache_Constants {
    companion object {
        /**
         * Reading any lateinit property before its first assignment throws
         * UninitializedPropertyAccessException. Check ::diary_Images.isInitialized wherever the
         * order of assignment is not guaranteed.
         */
        lateinit var diary_Images: List<Image>
        /**
         * Defaults to an empty list, so reading it before assignment gives no elements instead of
         * throwing like its lateinit neighbours.
         */
        var student_Dairy_Images : List<StudentImage> = emptyList()
        lateinit var created_Diary_Images_Bucket_Path : String
        /**
         * Written fully qualified because several model packages each define a class named
         * Student, and importing them all would clash.
         */
        lateinit var class_Students : List<com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student>
        lateinit var checked_Selected_Dairy_Status : String
        lateinit var diary_Type : String
        lateinit var selected_Calss : String
        lateinit var selected_Calss_ID : String
        lateinit var selected_Section_ID : String
        lateinit var class_Name : String
        /**
         * Marks are held as String, so any arithmetic on them needs parsing first and fails on
         * non-numeric text.
         */
        lateinit var paper_Total_Marks : String
        lateinit var Paper_Theory_marks : String
        /**
         * The five viva slots match by suffix across the value, marks and name groups, e.g.
         * Viva_Two with Viva_Two_Marks and Viva_Two_Name.
         */
        lateinit var Viva_One : String
        lateinit var Viva_Two : String
        lateinit var Viva_Three : String
        lateinit var Viva_Four : String
        lateinit var Viva_Five : String
        lateinit var Viva_One_Marks : String
        lateinit var Viva_Two_Marks : String
        lateinit var Viva_Three_Marks : String
        lateinit var Viva_Four_Marks : String
        lateinit var Viva_Five_Marks : String
        lateinit var Viva_One_Name : String
        lateinit var Viva_Two_Name : String
        lateinit var Viva_Three_Name : String
        lateinit var Viva_Four_Name : String
        lateinit var Viva_Five_Name : String
        /**
         * Starts at 0, so an unset value cannot be told apart from a real score of zero.
         */
        var Test_Marks : Int = 0
        lateinit var subjects : List<Subject>
        lateinit var Students : List<ClassStudent>
        lateinit var pending_Students : List<PendingStudent>
        lateinit var submitted_Students : List<SubmittedStudent>
        lateinit var Exams_Grades : List<Grade>
        lateinit var paper_Subject : String
        lateinit var Paper_ID : String
        lateinit var Exam_IDD : String
        lateinit var Passing_Percentage : String
        lateinit var att_by_Subject_StudentsList : List<com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student>
        lateinit var att_by_Day_StudentsList : List<com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.Student>
        lateinit var view_Att_by_Day_List : List<com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.Student>
        lateinit var view_Att_by_Subjec_List : List<com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.Student>
        lateinit var topic_Vidoes : List<com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.VideoLink>
        lateinit var syllabus_Vidoes : List<com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.VideoLink>
        /**
         * A mutable java.util.ArrayList, so every holder of this reference sees element changes
         * made through it by any other code.
         */
        lateinit var lecture_Images : ArrayList<Images>
        lateinit var created_Topic_Images_Bucket_Path : String
        lateinit var created_Topic_Audio_Bucket_Path : String
        lateinit var MCQ_Options : List<Option>
        lateinit var take_View_Attendace : String
        lateinit var selected_Notes_Background : ArrayList<Slides>
        lateinit var checkin_Checkout_History : List<History>
        lateinit var chapter_ID : String
        lateinit var topic_ID : String
        lateinit var teacher_Profile_Images : String
        lateinit var subject_ID : String
        lateinit var chapter_Name : String
        lateinit var topic_Name : String
        lateinit var submitted_Panding_Students : String
    }
}
