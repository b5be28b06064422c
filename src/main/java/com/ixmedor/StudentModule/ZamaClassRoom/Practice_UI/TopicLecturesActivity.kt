/*
 * Shows one topic's study resources as four icons in a horizontal list and its practice challenges
 * as six tiles in a two-row horizontal grid, and sends each tap to the matching screen. onCreate
 * reads the stored student login and the "Topic_ID" intent extra, starts the lecture request, and
 * builds both lists without waiting for it. The request's reply fills the shared Student_Constants
 * media fields, and the resource click handler checks those fields before opening a screen.
 * Resource screens are started with no extras, while challenge screens receive the topic id.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.StudyResourcesListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TopicChallengesListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onResourceClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTopicChallengeClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.TopicLecture
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TopicChallenges

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicLecturesActivity : AppCompatActivity(), onResourceClickListner, onTopicChallengeClickListner {
    private var saveStudentInfo: SaveStudentInfo? = null
    private var studentLoginInfo: StudentLoginInfo? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Icons are indexed in the same order as StudyResources_Activities and the cases in the
     * resource onItemClick: 0 video, 1 pictures, 2 audio, 3 notes.
     */
    var studey_resources_images =
        arrayOf(R.drawable.video, R.drawable.pictures, R.drawable.audio, R.drawable.notes)
    /**
     * Paired by index with topic_Challenges_Title in Topic_Challenges, and by clicked position
     * with TopicChallenges_Activities; all three arrays hold six entries.
     */
    var topic_Challenges_images = arrayOf(R.drawable.truefalse, R.drawable.blanks, R.drawable.mcqs,
        R.drawable.matching_col, R.drawable.long_q, R.drawable.short_q)
    var topic_Challenges_Title: Array<String> = arrayOf(
        "True False",
        "Blanks",
        "MCQ's",
        "Matching Column",
        "Long Questions",
        "Short Questions"
    )
    var StudyResources_Activities = arrayOf<Class<out AppCompatActivity>>(
        VideoesListActivity::class.java,
        LectureImageActivity::class.java,
        AudiosListActivity::class.java,
        NotesActivity::class.java
    )
    /**
     * The entry at index 3 is never started, because the challenge click handler shows a
     * coming-soon toast for that position instead.
     */
    var TopicChallenges_Activities = arrayOf<Class<out AppCompatActivity>>(
        TrueFlaseActivity::class.java,
        BlanksActivity::class.java,
        MCQsActivity::class.java,
        MatchingColumnActivity::class.java,
        LongQuestionsActivity::class.java,
        ShortQuestionsActivity::class.java
    )
    /**
     * Topic_Challenges appends to this list without clearing it, so each call adds another six
     * tiles.
     */
    var TopicChallenges_Array = ArrayList<TopicChallenges>()
    /**
     * Null when the activity is launched without the "Topic_ID" extra; Topic_Lecture then throws
     * at its topic_id!! call.
     */
    var Topic_ID: String? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_lectures)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo!!.Load_Banner_Ad(this)
        // The !! makes onCreate throw if no student login has been saved, and barcode is read from
        // it on the next call.
        studentLoginInfo = saveStudentInfo!!.Get_StudnetLogin_Informations(this)!!
        Topic_ID = intent.getStringExtra("Topic_ID")
        // The fetch is asynchronous, so both lists are built before it returns. Until the response
        // arrives, the resource lists are empty, so a resource click shows not-found.
        Topic_Lecture(studentLoginInfo!!.barcode, Topic_ID)
        Study_Resources()
        Topic_Challenges()
        findViewById<LinearLayout>(R.id.back_lecture_detials).setOnClickListener { finish() }
    }

    /**
     * Shows a non-cancelable spinner and asks the API for this barcode's lectures on the topic. A
     * 200 reply with status 1 stores the four media lists. A 200 reply with another status toasts
     * the server message. A non-200 reply only closes the spinner, so the fields stay null. A
     * transport failure toasts a generic message.
     */
    private fun Topic_Lecture(barcode: String, topic_id: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_topics))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        // The previous topic's media is forgotten until this topic's reply brings its own.
        Student_Constants.TOPIC_VIDEOS = null
        Student_Constants.TOPIC_IMAGES = null
        Student_Constants.TOPIC_NOTES = null
        Student_Constants.TOPIC_AUDIOS = null
        val sapii: StudentAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(StudentAPIInterface::class.java)
        sapii.Topic_Lectures(barcode, topic_id!!).enqueue(object : Callback<TopicLecture?> {
            override fun onResponse(
                call: Call<TopicLecture?>,
                response: Response<TopicLecture?>
            ) {
                // The spinner is cancelled before the code check, so it closes for every reply,
                // including non-200 ones.
                progressDialog!!.cancel()
                if (response.code() == 200) {
                    // A 200 reply with an empty body throws here.
                    val lecture = response.body()!!
                    if (lecture.status == 1) {
                        Student_Constants.TOPIC_VIDEOS = lecture.Video
                        Student_Constants.TOPIC_IMAGES = lecture.Image
                        Student_Constants.TOPIC_NOTES = lecture.Note
                        Student_Constants.TOPIC_AUDIOS = lecture.Audio
                    } else {
                        Toast.makeText(this@TopicLecturesActivity, lecture.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<TopicLecture?>, t: Throwable) {
                progressDialog!!.cancel()
                // Passing 1 as the duration equals Toast.LENGTH_LONG.
                Toast.makeText(
                    this@TopicLecturesActivity,
                    getString(R.string.contact_to_developerteam),
                    1
                ).show()
            }
        })
    }

    /**
     * The first argument is not used; only position picks the media kind. For example, tapping the
     * audio icon (position 2) with an empty TOPIC_AUDIOS list shows the no-audios toast. If the
     * list has items, AudiosListActivity is opened. Positions outside 0 to 3 do nothing.
     */
    override fun onItemClick(topicDetialsSelections: Int, position: Int) {
        when (position) {
            0 -> if (Student_Constants.TOPIC_VIDEOS == null || Student_Constants.TOPIC_VIDEOS!!.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_videofound), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, StudyResources_Activities[position]))
            }
            1 -> if (Student_Constants.TOPIC_IMAGES == null || Student_Constants.TOPIC_IMAGES!!.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_imagesfound), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, StudyResources_Activities[position]))
            }
            2 -> if (Student_Constants.TOPIC_AUDIOS == null || Student_Constants.TOPIC_AUDIOS!!.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_audios_found), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, StudyResources_Activities[position]))
            }
            3 -> if (Student_Constants.TOPIC_NOTES == null || Student_Constants.TOPIC_NOTES!!.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_notes_found), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, StudyResources_Activities[position]))
            }
            else -> {}
        }
    }

    /**
     * The adapter gets only the icon array, with this activity as its click listener, so clicks
     * come back to the resource onItemClick.
     */
    fun Study_Resources() {
        findViewById<RecyclerView>(R.id.study_resourceslist).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = StudyResourcesListAdapter(studey_resources_images, this)
        findViewById<RecyclerView>(R.id.study_resourceslist).adapter = adapter
    }

    /**
     * Builds one TopicChallenges per title, taking the image at the same index, then shows them
     * two rows high, scrolling sideways.
     */
    fun Topic_Challenges() {
        for (i in topic_Challenges_Title.indices) {
            val challenges = TopicChallenges()
            challenges.image = topic_Challenges_images[i]
            challenges.title = topic_Challenges_Title[i]
            TopicChallenges_Array.add(challenges)
        }
        findViewById<RecyclerView>(R.id.topic_challenges).layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        val adapter = TopicChallengesListAdapter(TopicChallenges_Array, this)
        findViewById<RecyclerView>(R.id.topic_challenges).adapter = adapter
    }

    /**
     * Position 3 (Matching Column) only toasts coming soon. Any other position opens the activity
     * at that index with the topic id; for example, position 2 opens MCQsActivity.
     */
    override fun onItemClick(challenges: TopicChallenges, position: Int) {
        if (position== 3)
        {
            Toast.makeText(this,getString(R.string.comming_soon),Toast.LENGTH_SHORT).show()
        }
        else{
            val intent = Intent(this, TopicChallenges_Activities[position])
            intent.putExtra("Topic_ID", Topic_ID)
            startActivity(intent)
        }


    }
}
