/*
 * Shows a submitted diary entry as read-only. The title, description, student notes and teacher
 * comments come from Intent extras, and the attached images come from the shared
 * Student_Constants.submitted_Diary_Images list. The images appear in a horizontal list, and both
 * the OK and back buttons close the screen.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SubmittedDiaryImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onDiarymagesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.ImageX

import kotlinx.android.synthetic.main.activity_submitted_diary_view.*

class SubmittedDiaryViewActivity : AppCompatActivity(), onDiarymagesClickListner {

    private lateinit var studentInfo: SaveStudentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submitted_diary_view)

        studentInfo = SaveStudentInfo()
        studentInfo.Load_Banner_Ad(this)

        submitted_diary_title.setText(intent.getStringExtra("Notitification_Title"))
        submitted_diary_description.setText(intent.getStringExtra("Notification_Description"))
        student_notes.setText(intent.getStringExtra("Student_Notes"))
        teacher_remarks.setText(intent.getStringExtra("Teacher_Comments"))

        OK.setOnClickListener {
            finish()
        }

        back_selected_diary.setOnClickListener {
            finish()
        }
        // The images come from a shared static field that the launching screen must fill, not from
        // the Intent; when it is null the list gets no adapter and shows nothing.
        var imageslist : List<ImageX>?= Student_Constants.submitted_Diary_Images

        if (imageslist != null) {
            val diayImagesListAdapter = SubmittedDiaryImagesListAdapter(imageslist,this)
            submitted_diary_images_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            submitted_diary_images_list.adapter = diayImagesListAdapter
        }

    }

    // Tapping an image does nothing.
    override fun onItemClick(item: ImageX, position: Int) {

    }
}
