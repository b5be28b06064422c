/*
 * Builds a teacher's topic screen from fixed in-code tables. It shows a horizontal row of
 * study-resource icons, a two-row horizontal grid of question-type tiles, and a button that opens
 * LecturesActicity. Rows of the tables are matched by index, so the position an adapter reports on
 * a click picks the Activity class to start. The activity implements both click-listener
 * interfaces, and Kotlin tells the two onItemClick overloads apart by the type of their first
 * parameter.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.StudyResourcesListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TopicChallengesListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onResourceClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTopicChallengeClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TopicChallenges
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Audio.AudiosActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks.BlanksActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images.ImagesActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation.LecturesActicity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions.LongQuestionActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ.MCQSActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Notes.SlidesSelectionActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions.ShortQuestionsActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse.TrueFlaseActivity

class TopicLectureCreationActivity : TeacherSavedInfo(), onResourceClickListner,
    onTopicChallengeClickListner {
    var Topic_ID: String? = null
    /**
     * Three icons, each matched to the entry of StudyResources_Activities at the same index: 0
     * pictures, 1 audio, 2 notes.
     */
    var studey_resources_images = arrayOf(
        R.drawable.pictures,
        R.drawable.audio,
        R.drawable.notes
    )
    /**
     * Parallel to topic_Challenges_Title and TopicChallenges_Activities. All three must keep the
     * same order and length, because Topic_Challenges and the click handler index them together.
     */
    var topic_Challenges_images = arrayOf(
        R.drawable.truefalse,
        R.drawable.blanks,
        R.drawable.mcqs,
        R.drawable.matching_col,
        R.drawable.long_q,
        R.drawable.short_q
    )
    var topic_Challenges_Title = arrayOf(
        "True False",
        "Blanks",
        "MCQ's",
        "Matching Column",
        "Long Questions",
        "Short Questions"
    )
    //Study Resources
    var StudyResources_Activities = arrayOf<Class<out AppCompatActivity>>(
        ImagesActivity::class.java,//Image
        AudiosActivity::class.java,//Audio
        SlidesSelectionActivity::class.java//Slides
    )
    //Challenge Resources
    var TopicChallenges_Activities = arrayOf<Class<out TeacherSavedInfo>>(
        TrueFlaseActivity::class.java,//True False
        BlanksActivity::class.java,//Blank Type of questions
        MCQSActivity::class.java,//MCQ's
        TrueFlaseActivity::class.java,//matching Column
        LongQuestionActivity::class.java,//Long questions
        ShortQuestionsActivity::class.java//Short Questions
    )

    /**
     * Filled once by Topic_Challenges. Nothing clears it, so calling that method again would
     * append a second copy of the six tiles.
     */
    var TopicChallenges_Array: ArrayList<TopicChallenges> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_lecture_creation)

        Banner_Ad(this)

        Study_Resources()
        Topic_Challenges()
        findViewById<LinearLayout>(R.id.back_lecture).setOnClickListener {
            finish()
        }

        // Opens LecturesActicity with no extras, so that screen gets no topic or subject id from
        // here.
        findViewById<AppCompatButton>(R.id.create_lecture).setOnClickListener {
            startActivity(Intent(this, LecturesActicity::class.java))
        }

    }


    fun Study_Resources() {
        findViewById<RecyclerView>(R.id.study_resourceslist).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives only the image ids; the position it reports back is what later
        // selects the Activity.
        val adapter = StudyResourcesListAdapter(studey_resources_images, this)
        findViewById<RecyclerView>(R.id.study_resourceslist).adapter = adapter
    }

    /**
     * Loops over the title indices, so topic_Challenges_images needs at least as many entries.
     * Both have six here, so for example index 2 pairs the mcqs icon with the title MCQ's.
     */
    fun Topic_Challenges() {
        for (i in topic_Challenges_Title.indices) {
            val mStudyResourcesItems = TopicChallenges()
            mStudyResourcesItems.image = topic_Challenges_images[i]
            mStudyResourcesItems.title = topic_Challenges_Title[i]
            TopicChallenges_Array.add(mStudyResourcesItems)
        }
        // A span count of 2 with horizontal orientation gives two rows, so the six tiles fill
        // three columns and scroll sideways if they overflow.
        findViewById<RecyclerView>(R.id.topic_challenges).layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        val adapter = TopicChallengesListAdapter(TopicChallenges_Array, this)
        findViewById<RecyclerView>(R.id.topic_challenges).adapter = adapter

    }


    /**
     * Uses only position and ignores the first argument; for example, tapping the second icon
     * (position 1) starts AudiosActivity.
     */
    override fun onItemClick(topicDetialsSelections: Int, position: Int) {
        this.startActivity(Intent(this, StudyResources_Activities[position]))
    }


    override fun onItemClick(topicChallenges: TopicChallenges, position: Int) {
        // Position 3 is the Matching Column tile. It shows a coming-soon toast and starts nothing,
        // so TopicChallenges_Activities[3] is never launched.
        if (position == 3) {
            Toast.makeText(this,getString(R.string.comming_soon),Toast.LENGTH_SHORT).show()
        } else {

            // Any other position starts the class at that index with no extras; for example,
            // position 2 starts MCQSActivity.
            this.startActivity(Intent(this, TopicChallenges_Activities[position]))
        }

    }

}
