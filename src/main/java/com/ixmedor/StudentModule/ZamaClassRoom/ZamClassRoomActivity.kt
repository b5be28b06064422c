/*
 * Hosts a four-tab student classroom screen that loads practice subjects, a syllabus for a chosen
 * date, quizzes and study planners through Retrofit, and shows each in its own RecyclerView.
 * onCreate reads the stored login, whose barcode goes with every request, picks a starting tab
 * from the "value" extra and wires tab clicks that restyle the labels and toggle which views are
 * visible. Each fetch shows a non-cancelable ProgressDialog held in one shared field and enqueues
 * an asynchronous call. On an HTTP 200 reply with status 1 it binds an adapter; other statuses
 * show the server message. Calendar callbacks drive syllabus reloads by date.
 */
package com.ixmedor.StudentModule.ZamaClassRoom

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.valranix.expandablerecyclerview.adapters.NewspaperAdapter
import com.view.calender.horizontal.umar.horizontalcalendarview.DayDateMonthYearModel
import com.view.calender.horizontal.umar.horizontalcalendarview.HorizontalCalendarListener
import com.view.calender.horizontal.umar.horizontalcalendarview.HorizontalCalendarView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Activitites.SelectedQuizeActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.PreviousPlannersListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.QuizesListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.SubjectsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.UpCommingPlannersListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onPreviousPlannerClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onQuizClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onSubjectClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onUpcommingPlannerClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.AssessmentsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Coming
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Previou
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.StudentPlanners
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QUIZES
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QuizesList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.SubjectsList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.ThisStudentSubject
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.Syl
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.SyllabusList
import com.ixmedor.StudentModule.ZamaClassRoom.Planner.AddPlannerActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Planner.SelectedPlannerActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.ChaptersActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own listener for subject, quiz, planner and calendar callbacks, so adapters and the
 * calendar are handed this activity; the two onItemClick overloads are told apart only by their
 * parameter type.
 */
class ZamClassRoomActivity : AppCompatActivity(), onSubjectClickListner,
    onUpcommingPlannerClickListner, HorizontalCalendarListener, onQuizClickListner,
    onPreviousPlannerClickListner {
    /**
     * Shared by all four fetches; each fetch replaces it with a new dialog, so a callback cancels
     * whichever dialog was created last.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only inside the practice response and not read anywhere else in this class.
     */
    private lateinit var subjectsList: SubjectsList
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var syllabusList: SyllabusList
    private lateinit var studentPlanners: StudentPlanners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zam_class_room)
        findViewById<AppCompatImageView>(R.id.back_image).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.back_text).setOnClickListener {
            finish()
        } /* Load Banner Ad */
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! makes a missing stored login throw here, before any tab is wired; every request
        // below sends this login's barcode.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // Chooses what loads on start: 2 fetches practice subjects, 3 opens the planner tab, and
        // any other value, including the default 0, loads nothing until a tab is tapped.
        when (intent.getIntExtra("value", 0)) {
            2 ->
                Zamaclassroom_Practice_Tab(studentLoginInfo.barcode)
            3 ->
                Student_Planners()
        }
        // Student_Planners both restyles the tabs and fetches, so each tap on this label requests
        // planners again.
        findViewById<TextView>(R.id.study_palnner).setOnClickListener {
            Student_Planners()
        }

        // Only restyles and shows practice_subjects_list; it makes no request, so the list holds
        // only what a value-2 launch loaded.
        findViewById<TextView>(R.id.practice).setOnClickListener {
            // Each tab handler sets all four labels and all seven content views, so switching from
            // any tab leaves only the chosen tab's views visible; the chosen label gets
            // custom_tab_design with Default_Tab_TextColor, the others the other pair.
            findViewById<TextView>(R.id.practice).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.myclassroom).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.activities).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.study_palnner).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.practice).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.myclassroom).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.activities).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.study_palnner).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<RecyclerView>(R.id.practice_subjects_list).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.quizez_list).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.syllabus_list).setVisibility(View.GONE)
            findViewById<TextView>(R.id.current_date).setVisibility(View.GONE)
            findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.planner_layout).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.planners_list).setVisibility(View.GONE)
        }

        // Shows the syllabus list together with the calendar and its month label.
        findViewById<TextView>(R.id.myclassroom).setOnClickListener {
            findViewById<TextView>(R.id.practice).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.myclassroom).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.activities).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.study_palnner).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.practice).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.myclassroom).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.activities).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.study_palnner).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<RecyclerView>(R.id.practice_subjects_list).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.quizez_list).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.syllabus_list).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.current_date).setVisibility(View.VISIBLE)
            findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.planner_layout).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.planners_list).setVisibility(View.GONE)
            // Fetches only while Hit_Syllabus_not is true, which lasts until the first HTTP 200
            // syllabus reply.
            if (Hit_Syllabus_not)
                Syllabus_Tab()
        }

        findViewById<TextView>(R.id.activities).setOnClickListener {
            findViewById<TextView>(R.id.practice).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.myclassroom).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.study_palnner).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.activities).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.practice).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.myclassroom).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.study_palnner).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.activities).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<RecyclerView>(R.id.practice_subjects_list).setVisibility(View.GONE)
            findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setVisibility(View.GONE)
            findViewById<TextView>(R.id.current_date).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.syllabus_list).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.planner_layout).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.planners_list).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.quizez_list).setVisibility(View.VISIBLE)
            // Nothing in this class assigns Hit_Quiz_not, so every tap on this tab requests
            // quizzes again.
            if (Hit_Quiz_not)
                Zamaclassroom_Quizes_tab(studentLoginInfo.barcode)
        }


        // Assessments, tutorial videos and the add-planner button open other activities with no
        // extras.
        findViewById<AppCompatImageView>(R.id.assesstments).setOnClickListener {
            startActivity(Intent(this, AssessmentsActivity::class.java))
        }
        // Calendar setup runs on every create, whichever tab is shown first.
        Get_Horizental_Calander_Date()
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            startActivity(Intent(this, TutorialsVideosActivity::class.java))
        }
        findViewById<AppCompatButton>(R.id.add_new_planner).setOnClickListener {
            startActivity(Intent(this, AddPlannerActivity::class.java))
        }

        findViewById<TextView>(R.id.upcomming).setOnClickListener {
            // Bold marks which planner list, upcoming or previous, the label pair currently points
            // at.
            findViewById<TextView>(R.id.upcomming).setTypeface(null, Typeface.BOLD)
            findViewById<TextView>(R.id.previous).setTypeface(null, Typeface.NORMAL)
            // studentPlanners is lateinit and is only assigned in the Student_Planners response.
            // Until that response arrives, this tap changes only the label weights.
            if (!::studentPlanners.isInitialized) return@setOnClickListener
            findViewById<RecyclerView>(R.id.planners_list)
                .setAdapter(UpCommingPlannersListAdapter(studentPlanners.coming, this))
            findViewById<RecyclerView>(R.id.planners_list).setLayoutManager(LinearLayoutManager(this))

        }

        findViewById<TextView>(R.id.previous).setOnClickListener {
            findViewById<TextView>(R.id.upcomming).setTypeface(null, Typeface.NORMAL)
            findViewById<TextView>(R.id.previous).setTypeface(null, Typeface.BOLD)
            // Needs both a planner response and a non-null previous list; otherwise the list keeps
            // its current adapter and only a toast appears.
            if (::studentPlanners.isInitialized && studentPlanners.previous != null) {
                findViewById<RecyclerView>(R.id.planners_list)
                    .setAdapter(PreviousPlannersListAdapter(studentPlanners.previous, this))
                findViewById<RecyclerView>(R.id.planners_list).setLayoutManager(
                    LinearLayoutManager(
                        this
                    )
                )
            } else
                Toast.makeText(this, "Previous Data is not Available", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Asks for the subjects of the given barcode; on success it also stores the class, section and
     * session ids in the shared Student_Constants fields before binding the list.
     */
    private fun Zamaclassroom_Practice_Tab(id: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        // Set after show, this keeps the user from dismissing the dialog; only cancel in a
        // callback closes it.
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        // Retrofit on Android delivers both callbacks on the main thread, so the views can be
        // touched directly inside them.
        sapii.Practice_SubjectList(id).enqueue(object : Callback<SubjectsList> {
            override fun onResponse(call: Call<SubjectsList>, response: Response<SubjectsList>) {
                // Any reply closes the dialog; only an HTTP 200 response is handled further.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // The !! throws if a 200 reply arrives with no body.
                    subjectsList = response.body()!!
                    if (subjectsList.status == 1) {
                        // The ids come from the first StudentDetail entry, so a status-1 reply
                        // with an empty StudentDetail list throws here.
                        Student_Constants.class_ID = subjectsList.StudentDetail.get(0).class_id
                        Student_Constants.section_ID = subjectsList.StudentDetail.get(0).section_id
                        Student_Constants.session_ID = subjectsList.StudentDetail.get(0).session_id
                        findViewById<RecyclerView>(R.id.practice_subjects_list).setVisibility(View.VISIBLE)
                        findViewById<RecyclerView>(R.id.practice_subjects_list).setLayoutManager(
                            LinearLayoutManager(this@ZamClassRoomActivity, VERTICAL, false)
                        )
                        findViewById<RecyclerView>(R.id.practice_subjects_list).setAdapter(
                            SubjectsListAdapter(
                                subjectsList.thisStudentSubjects,
                                this@ZamClassRoomActivity
                            )
                        )
                    } else
                        Toast.makeText(
                            this@ZamClassRoomActivity,
                            subjectsList.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }

            // Network and conversion failures end here and show one fixed string rather than the
            // error detail.
            override fun onFailure(call: Call<SubjectsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ZamClassRoomActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })

    }

    /**
     * Same flow as the practice fetch but for quizzes; the reply is not kept in a field, only
     * handed to the adapter.
     */
    private fun Zamaclassroom_Quizes_tab(id: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        // Reuses the loading_subjects message for the quiz fetch.
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        sapii.Quizes(id).enqueue(object : Callback<QuizesList> {
            override fun onResponse(call: Call<QuizesList>, response: Response<QuizesList>) {
                progressDialog.cancel()
                // Non-200 replies only close the dialog and leave the earlier quiz list in place
                // with no message.
                if (response.code() == 200) {
                    val quizesList = response.body()!!
                    if (quizesList.status == 1) {
                        findViewById<RecyclerView>(R.id.quizez_list).setLayoutManager(
                            LinearLayoutManager(this@ZamClassRoomActivity, VERTICAL, false)
                        )
                        findViewById<RecyclerView>(R.id.quizez_list).setAdapter(
                            QuizesListAdapter(quizesList.QUIZES, this@ZamClassRoomActivity)
                        )
                    } else
                        Toast.makeText(
                            this@ZamClassRoomActivity,
                            quizesList.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }

            override fun onFailure(call: Call<QuizesList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ZamClassRoomActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })

    }

    /**
     * Subject rows open ChaptersActivity with only the subject id as an extra.
     */
    override fun onItemClick(thisstudentsubject: ThisStudentSubject, position: Int) {
        val subjectintent = Intent(this, ChaptersActivity::class.java)
        subjectintent.putExtra("Subject_ID", thisstudentsubject.id)
        startActivity(subjectintent)

    }

    /**
     * Prepares the calendar's look; setContext receives this activity, which also implements the
     * HorizontalCalendarListener methods below.
     */
    fun Get_Horizental_Calander_Date() {

        findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setContext(this)
        findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).showControls(false)

        (findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).findViewById<LinearLayout>(
            R.id.show_overall_transactions
        ))
        findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        ) // custom background for horizontal and vertical Recycler View

        findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setControlTint(R.color.colorAccent) // color for buttons and arrows

    findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).changeAccent(R.color.text_color) // accent color for circle and layout glow

    }

    /**
     * Writes month and year as the model gives them; with a null model the label reads "null
     * null".
     */
    override fun updateMonthOnScroll(selectedDate: DayDateMonthYearModel?) {
        findViewById<TextView>(R.id.current_date).setText("${selectedDate?.month} ${selectedDate?.year}")
    }

    /**
     * Date sent with each syllabus request; it keeps its initial value until newDateSelected runs.
     */
    var Selected_Date: String = ""
    var Hit_Syllabus_not: Boolean = true

    override fun newDateSelected(selectedDate: DayDateMonthYearModel?) {
        // Joins year, numeric month and day with dashes exactly as the model holds them; this line
        // adds no zero padding, and a null model puts null in each slot.
        Selected_Date = "${selectedDate?.year}-${selectedDate?.monthNumeric}-${selectedDate?.date}"
        // Each date pick fetches directly, regardless of Hit_Syllabus_not.
        Syllabus_Tab()
    }

    private fun Syllabus_Tab() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        // Sends the login barcode with Selected_Date, so the reply matches the last picked day.
        sapii.Syllabus(studentLoginInfo.barcode, Selected_Date).enqueue(object :
            Callback<SyllabusList> {
            override fun onResponse(
                call: Call<SyllabusList>,
                response: Response<SyllabusList>
            ) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    // Once a syllabus reply has arrived, tapping the classroom tab keeps the list
                    // last loaded instead of fetching it again.
                    Hit_Syllabus_not = false
                    syllabusList = response.body()!!
                    if (syllabusList.status == 1) {
                        val adapter =
                            NewspaperAdapter(this@ZamClassRoomActivity, syllabusList.Syl)
                        findViewById<RecyclerView>(R.id.syllabus_list).setAdapter(adapter)
                        findViewById<RecyclerView>(R.id.syllabus_list).setLayoutManager(
                            LinearLayoutManager(this@ZamClassRoomActivity)
                        )
                    } else {
                        // Binding an empty list clears entries left from the previously selected
                        // date before the server message is shown.
                        syllabusList.Syl = emptyList<Syl>()
                        val adapter =
                            NewspaperAdapter(this@ZamClassRoomActivity, syllabusList.Syl)
                        findViewById<RecyclerView>(R.id.syllabus_list).setAdapter(adapter)
                        findViewById<RecyclerView>(R.id.syllabus_list).setLayoutManager(
                            LinearLayoutManager(this@ZamClassRoomActivity)
                        )
                        Toast.makeText(
                            this@ZamClassRoomActivity,
                            syllabusList.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<SyllabusList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ZamClassRoomActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })
    }

    /**
     * Read only by the activities tab handler to decide whether to fetch quizzes.
     */
    var Hit_Quiz_not: Boolean = true
    /**
     * Quiz rows open SelectedQuizeActivity with the quiz id as the only extra.
     */
    override fun onItemClick(quizes: QUIZES, position: Int) {
        val intent = Intent(this, SelectedQuizeActivity::class.java)
        intent.putExtra("Quiz_ID", quizes.id)
        startActivity(intent)

    }

    /**
     * Unlike the other fetches, this one restyles the tabs itself, since both the value-3 launch
     * and the planner label call it.
     */
    private fun Student_Planners() {
        findViewById<TextView>(R.id.study_palnner).setBackgroundResource(R.drawable.custom_tab_design)
        findViewById<TextView>(R.id.myclassroom).setBackgroundResource(R.drawable.custom_selected_tab_design)
        findViewById<TextView>(R.id.activities).setBackgroundResource(R.drawable.custom_selected_tab_design)
        findViewById<TextView>(R.id.practice).setBackgroundResource(R.drawable.custom_selected_tab_design)
        findViewById<TextView>(R.id.study_palnner).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
        findViewById<TextView>(R.id.myclassroom).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
        findViewById<TextView>(R.id.activities).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
        findViewById<TextView>(R.id.practice).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
        findViewById<RecyclerView>(R.id.practice_subjects_list).setVisibility(View.GONE)
        findViewById<RecyclerView>(R.id.quizez_list).setVisibility(View.GONE)
        findViewById<RecyclerView>(R.id.syllabus_list).setVisibility(View.GONE)
        findViewById<TextView>(R.id.current_date).setVisibility(View.GONE)
        findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.planner_layout).setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(R.id.planners_list).setVisibility(View.VISIBLE)
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        // The second argument is a fixed literal sent with every planner request.
        sapii.Student_Planner(studentLoginInfo.barcode, "ZamaApp_Key").enqueue(object :
            Callback<StudentPlanners> {
            override fun onResponse(
                call: Call<StudentPlanners>,
                response: Response<StudentPlanners>
            ) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    // Assigned before the status check, so the upcoming and previous handlers can
                    // also read a reply whose status is not 1.
                    studentPlanners = response.body()!!
                    if (studentPlanners.status == 1) {
                        // Upcoming entries are bound first; the previous list appears only after
                        // the previous label is tapped.
                        findViewById<RecyclerView>(R.id.planners_list).setAdapter(
                            UpCommingPlannersListAdapter(studentPlanners.coming, this@ZamClassRoomActivity)
                        )
                        findViewById<RecyclerView>(R.id.planners_list).setLayoutManager(
                            LinearLayoutManager(this@ZamClassRoomActivity)
                        )
                    } else
                        Toast.makeText(
                            this@ZamClassRoomActivity,
                            studentPlanners.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }

            override fun onFailure(call: Call<StudentPlanners>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ZamClassRoomActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })
    }

    /**
     * Subjects go through the shared Student_Constants.Planner_subjects field rather than the
     * intent, so it is set before the activity starts; the id, priority flag and days remaining go
     * as extras.
     */
    override fun onUpcommingPlannerClickListner(quizes: Coming, position: Int) {
        Student_Constants.Planner_subjects = quizes.subjects
        val intent = Intent(this, SelectedPlannerActivity::class.java)
        intent.putExtra("Planner_ID", quizes.plane_id)
        intent.putExtra("Priorty_Flag", quizes.priorty_flag)
        intent.putExtra("days_remain", quizes.days_remain)
        startActivity(intent)

    }

    override fun onPreviousPlannerClickListner(quizes: Previou, position: Int) {
    }
}
