/*
 * Lets a teacher page through the slides chosen on the previous screen, edit them and upload them
 * as lecture notes. The slide list is read from the shared
 * Teache_Constants.selected_Notes_Background when the activity is created and handed to a
 * LectureNotes pager adapter. The backward and forward buttons step the pager one page at a time.
 * Upload takes the adapter's notes, turns them into a JSON array in JsonResponse and posts it
 * through Save_Notes. Save_Notes closes the screen only when the server answers with HTTP 200 and
 * status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Notes

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.LectureNotes
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesCreationActivity : TeacherSavedInfo() {
    lateinit var adpter: PagerAdapter
    private lateinit var  progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Read from the pager by the backward and forward buttons, which keep it within
     * 0..slides.size - 1 and move the pager to match.
     */
    var  current_index : Int = 0
    /**
     * Read once, when the activity object is built and before onCreate runs, so
     * SlidesSelectionActivity must store the selection before it starts this screen.
     */
    var slides: ArrayList<Slides> = Teache_Constants.selected_Notes_Background

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes_creation)

        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)
        // The upload handler later casts adpter back to LectureNotes, so it must stay that adapter
        // type.
        adpter = LectureNotes(this,slides)
        findViewById<ViewPager>(R.id.viewpager).adapter = adpter
        findViewById<LinearLayout>(R.id.backward).setOnClickListener {
            // Starts from the pager's own current page, so a swipe since the last tap is taken
            // into account.
            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            if(current_index != 0) {
                current_index = current_index - 1
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }
        }
        findViewById<LinearLayout>(R.id.forword).setOnClickListener {
            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            // Stops at the last page. For example, with 3 slides and the pager on page 2, no move
            // is made.
            if(current_index != slides.size - 1) {
                current_index = current_index + 1
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }
        }
        findViewById<AppCompatButton>(R.id.upload_lecture).setOnClickListener {
            // Nothing is uploaded when the adapter returns null.
            val list = (adpter as LectureNotes).Get_Notes()
            if (list != null) {
                JsonResponse(list)
            }
        }
        findViewById<LinearLayout>(R.id.back_notes_creations).setOnClickListener {
            finish()
        }
    }

    /**
     * Builds one JSON object per slide, with its colour, text and heading, in list order, and
     * passes the whole array to Save_Notes.
     */
    fun JsonResponse(notes : ArrayList<Slides>)
    {
        val notesarray = JSONArray()
        for (i in 0 until notes.size)
        {
            val jsonObject = JSONObject()
            jsonObject.put("Notes_Background_Color",notes[i].background_Color)
            jsonObject.put("Notes_Text",notes[i].slide_Description)
            jsonObject.put("Notes_Heading",notes[i].slide_Title)
            notesarray.put(jsonObject)
        }
        Save_Notes(notesarray)
    }

    private fun Save_Notes(array: JSONArray)
    {
            progressDialog = ProgressDialog(this)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.loading_please_wait))
            progressDialog.show()
            // Once set, the dialog cannot be dismissed by the user, so the screen stays blocked
            // until onResponse or onFailure cancels it.
            progressDialog.setCancelable(false)

            // A new API proxy is built on each upload. The call is enqueued, so the callbacks run
            // when the request completes.
            val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            // The notes go out as the JSON array's string form, together with the teacher's
            // barcode and the shared topic ID.
            val call = tapii.Notes(teacherLoginInfo.barcode,Teache_Constants.topic_ID,array.toString())
            call.enqueue(object : Callback<Successfull>
            {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>)
                {
                    // The dialog is closed first on every outcome, so it never stays up after the
                    // request ends.
                    progressDialog.cancel()
                    if(response.code() == 200)
                    {
                        val response1 = response.body()
                        // Status 1 means the server accepted the notes. Its message is shown and
                        // the screen closes. Any other status shows the message and keeps the
                        // screen open for another attempt.
                        if(response1!!.status == 1)
                        {
                            Toast.makeText(this@NotesCreationActivity,response1.message,Toast.LENGTH_LONG).show()
                            finish()

                        }
                        else
                        {
                            Toast.makeText(this@NotesCreationActivity,response1.message,Toast.LENGTH_LONG).show()
                        }
                    }
                    else
                    {
                        // Any code other than 200, and any network failure in onFailure, shows the
                        // same generic string and keeps the screen open.
                        Toast.makeText(this@NotesCreationActivity, getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<Successfull>, t: Throwable)
                {
                    progressDialog.cancel()
                    Toast.makeText(this@NotesCreationActivity, getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            })

    }

}
