/*
 * Holds one student's result for a paper as mutable string fields, from identifiers to marks,
 * grade and viva details.
 */
package com.ixmedor.TeacherModule.Dashboard.Models

class ResultCard {
    /**
     * Every field is lateinit, so reading one before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var student_id: String
    lateinit var exam_id: String
    lateinit var paper_id: String
    lateinit var subject_id: String
    lateinit var class_id: String
    lateinit var section_id: String
    lateinit var obtain_marks: String
    lateinit var percent: String
    lateinit var grade: String
    lateinit var result: String
    lateinit var remarks: String
    lateinit var ufm: String
    lateinit var atten: String
    lateinit var viva_marks: String
    /**
     * Five viva status fields sit beside viva_marks and four numbered viva mark fields.
     */
    lateinit var viva_one_Status: String
    lateinit var viva_two_Status: String
    lateinit var viva_three_Status: String
    lateinit var viva_four_Status: String
    lateinit var viva_five_Status: String
    lateinit var vivamarkstwo :String
    lateinit var vivamarksthree :String
    lateinit var vivamarksfour :String
    lateinit var vivamarksfive :String
}
