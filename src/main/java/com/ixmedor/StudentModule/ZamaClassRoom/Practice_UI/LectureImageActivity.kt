/*
 * Shows the topic images from Student_Constants.TOPIC_IMAGES in a ViewPager through
 * ImagesSliderAdapter, which is also given the description TextView. The back and forward buttons
 * each move the pager by one page. The back layout closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.ImagesSliderAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Image

import study.amazons3integration.aws.S3Uploader

class LectureImageActivity : AppCompatActivity() {

    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * Page index used by the two buttons; they take it from the pager, and they keep it within 0 to
     * size - 1.
     */
    var current_index = 0
    var Sending_Image_index = 0
    private var progressDialog: ProgressDialog? = null
    var Image: List<Image>? = null
    private var s3uploaderObj: S3Uploader? = null
    private var urlFromS3: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lecture_image)

        findViewById<LinearLayout>(R.id.back_images_lecture).setOnClickListener { finish() }

        // The forward handler uses Image!!, so this must be non-null by the time that button is
        // tapped.
        Image = Student_Constants.TOPIC_IMAGES
        val adapter = ImagesSliderAdapter(this,Image,findViewById<TextView>(R.id.image_description))
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        findViewById<LinearLayout>(R.id.backward).setOnClickListener {

            // The handler reads the pager's current page on every tap rather than trusting
            // current_index, so swipes made between taps are counted. For example, after a swipe
            // to index 2, back moves to index 1.
            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            if (current_index != 0) {
                current_index -= 1
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }

        }
        findViewById<LinearLayout>(R.id.forword).setOnClickListener {

            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            // With 4 images the last index is 3, so a forward tap on index 3 does nothing.
            if (current_index != Image!!.size-1) {
                current_index += 1
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }

        }




    }



}
