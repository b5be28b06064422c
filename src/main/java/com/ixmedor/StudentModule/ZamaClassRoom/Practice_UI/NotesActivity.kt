/*
 * Pages through the topic notes held in Student_Constants.TOPIC_NOTES, using a ViewPager fed by
 * NotesSlider, under a banner ad. The backward and forword buttons each move one page, and both
 * read the pager's current page first, so swipes and clicks stay in step.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.NotesSlider
import kotlinx.android.synthetic.main.activity_notes.*

class NotesActivity : AppCompatActivity() {
    private lateinit var saveStudentInfo: SaveStudentInfo
    // Tracks the pager position; each click reloads it from viewpager.currentItem before changing
    // it.
    var current_index = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        val notes = Student_Constants.TOPIC_NOTES
        val adapter = NotesSlider(this,  notes)
        viewpager.adapter = adapter

        backward.setOnClickListener {
            current_index = viewpager.currentItem
            // On page 0 a backward click is ignored.
            if (current_index != 0) {
                current_index--
                viewpager.currentItem = current_index
            }

        }
        forword.setOnClickListener {
            current_index = viewpager.currentItem
            // With 3 notes, a click on index 2 is ignored. If TOPIC_NOTES is null, the !! throws
            // when this button is clicked.
            if (current_index != notes?.size!! - 1){
                current_index ++
                viewpager.currentItem = current_index
            }
        }

        back_notes_photos.setOnClickListener {
            finish()
        }
    }
}
