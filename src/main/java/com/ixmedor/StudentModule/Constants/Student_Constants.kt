/*
 * Holds app-wide student session state as mutable static fields on a companion object, so any code
 * can set or read them without an instance. Every field is a public var: the strings start empty,
 * the nullable lists start null, and the lateinit lists throw UninitializedPropertyAccessException
 * if read before they are first assigned. Nothing here checks or keeps fields consistent with one
 * another, so the caller that sets an ID or list must do so before any reader uses it.
 */
package com.ixmedor.StudentModule.Constants

import com.ixmedor.AdminModule.Models.TestResults.Result
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.StudentsData
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.Image
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.ImageX
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.Diary
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.Blank
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQ
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.PlannerSubjects
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Subject
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.BLANKS
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Detail
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Lq
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Sq
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.TF
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Audio
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Note
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Video
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.TopicVideo

import java.util.ArrayList

public class Student_Constants {
    public companion object {

       public var diary_Images_Bucket_Path:String=""
        /**
         * As a lateinit non-null list, reading this before it is assigned throws rather than
         * returning null or empty.
         */
        public lateinit var childrenList:List<StudentsData>
        public var students_Profile_Images:String=""
        public var school_Name:String = ""
        public var student_Name:String = ""
        public var student_Class:String = ""
        public var student_Section:String = ""
        /**
         * These ID strings default to empty, so a reader cannot tell "unset" from a real value
         * except by checking for an empty string.
         */
        public var class_ID:String = ""
        public var section_ID:String = ""
        public var session_ID:String = ""




        public var selected_Teacher_Ratings: List<Rating>?= null
        /**
         * Fully qualified because the imported name Subject already refers to the Planners model
         * used by Planner_subjects.
         */
        public var student_Assesstments: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject>? = null
        public var Student_Notifications: List<Diary>? = null
        public var diary_Images: List<Image>? = null
        public var submitted_Diary_Images: List<ImageX>? = null
        public var topic_ID:String=""
        public var chapter_ID:String=""
        public var selected_Gallery_Images: ArrayList<GalleryImages> ?= null
        public var TOPIC_VIDEOS: List<Video>?= null
        /**
         * Fully qualified to keep it apart from the imported diary Image type used by
         * diary_Images.
         */
        public var TOPIC_IMAGES: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Image>?=null
        public var TOPIC_NOTES: List<Note>?=null
        public var TOPIC_AUDIOS: List<Audio>?=null

        public lateinit var long_Questions: List<Lq>

        public lateinit var test_Results: List<Result>
        /**
         * Uses the Quiz MCQ model, a different type from MCQS below, which uses the imported
         * MCQ.MCQ model.
         */
        public lateinit var MCQs: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.MCQ>
        /**
         * reads_Topics starts as an empty list rather than null and is mutable, so callers can add
         * to it in place.
         */
        public var reads_Topics: ArrayList<String> = ArrayList()
        /**
         * BLANKs holds the Quiz BLANKS model, while blanks below holds the Blank model; they are
         * separate fields of different types.
         */
        public lateinit var BLANKs: List<BLANKS>
        public lateinit var TrueFalse: List<TF>
        /**
         * TrueFalse above holds the imported Quiz TF, while True_False holds the TrueFalse
         * package's TF and may be null.
         */
        public  var True_False: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF>? = null
        public  var blanks: List<Blank>? = null
        public  var MCQS: List<MCQ>? = null
        public var subject_ID:String=""
        public var selected_Quiz_ID:String=""
        public var Syllabus_ID:String=""
        public var Topic_Video: List<TopicVideo>? = null
        public var selected_Exam:String=""
        public var exam_Name:String=""
        public var exam_Session:String=""
        /**
         * marks_Sheet and detials share the same Detail element type but are separate fields, so
         * setting one leaves the other unchanged.
         */
        public  var marks_Sheet: List<Detail>?=null
        public  var detials: List<Detail>?=null
        public var Planner_subjects: List<Subject>? = null
        public var class_Subjects: PlannerSubjects? = null
        public lateinit var shortQuestions: List<Sq>

    }
}
