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

/**
 * Everything lives in the companion object, so there is one copy for the whole process and each
 * value stays until something overwrites it.
 */
public class Student_Constants {
    public companion object {

       /**
        * The string fields default to an empty string, never null.
        */
       public var Diary_Images_Bucket_Path:String=""
        /**
         * Reading any lateinit list in this object before it is assigned throws
         * UninitializedPropertyAccessException, and unlike the nullable fields there is no null to
         * check first.
         */
        public lateinit var ChildrenList:List<StudentsData>
        public var Students_Profile_Images:String=""
        public var School_Name:String = ""
        public var Student_Name:String = ""
        public var Student_Class:String = ""
        public var Student_Section:String = ""
        public var Class_ID:String = ""
        public var Section_ID:String = ""
        public var Session_ID:String = ""




        public var Selected_Teacher_Ratings: List<Rating>?= null
        public var Student_Assesstments: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject>? = null
        public var Student_Notifications: List<Diary>? = null
        public var Diary_Images: List<Image>? = null
        public var Submitted_Diary_Images: List<ImageX>? = null
        public var Topic_ID:String=""
        public var Chapter_ID:String=""
        public var Selected_Gallery_Images: ArrayList<GalleryImages> ?= null
        public var TOPIC_VIDEOS: List<Video>?= null
        public var TOPIC_IMAGES: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Image>?=null
        public var TOPIC_NOTES: List<Note>?=null
        public var TOPIC_AUDIOS: List<Audio>?=null

        public lateinit var Long_Questions: List<Lq>

        public lateinit var Test_Results: List<Result>
        /**
         * This list holds Quiz.MCQ items, while MCQS below holds the imported MCQ.MCQ type, so the
         * two are not interchangeable.
         */
        public lateinit var MCQs: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.MCQ>
        /**
         * Reads_Topics starts as an empty list rather than null and is mutable, so callers can add
         * to it in place.
         */
        public var Reads_Topics: ArrayList<String> = ArrayList()
        public lateinit var BLANKs: List<BLANKS>
        public lateinit var TrueFalse: List<TF>
        /**
         * True_False uses the TrueFalse model package; TrueFalse above uses Quiz.TF.
         */
        public  var True_False: List<com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF>? = null
        public  var Blanks: List<Blank>? = null
        public  var MCQS: List<MCQ>? = null
        public var Subject_ID:String=""
        public var Selected_Quiz_ID:String=""
        public var Syllabus_ID:String=""
        public var Topic_Video: List<TopicVideo>? = null
        public var Selected_Exam:String=""
        public var Exam_Name:String=""
        public var Exam_Session:String=""
        public  var Marks_Sheet: List<Detail>?=null
        public  var Detials: List<Detail>?=null
        public var Planner_subjects: List<Subject>? = null
        public var Class_Subjects: PlannerSubjects? = null
        public lateinit var ShortQuestions: List<Sq>

    }
}
