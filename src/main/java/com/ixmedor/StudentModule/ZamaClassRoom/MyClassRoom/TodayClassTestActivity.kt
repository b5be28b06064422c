/*
 * Loads today's class test for the logged-in student's barcode and the subject, chapter and topic
 * held in Student_Constants, then walks the student through up to three sections in a fixed order:
 * multiple choice, true/false, then fill-in-the-blanks. Get_Test fills Layouts with the sections
 * the response contains and adds their sizes into Total_Questions. show_M_B_TF_layout then reveals
 * the section at Layout_Index and calls its loader. Each section's Next button moves to the next
 * question, steps Layout_Index to the next section, or, after the last question of the last
 * section, opens SyllabusResultCardActivity with the total and correct counts as strings. Correct
 * answers from all sections add up in Total_Correct_Answer, and each section animates its own
 * progress bar from a background thread.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.SyllabusMCQOptionListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TrueFalseSelectionAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onSyllabusOptionsSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTrueFalseSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.TodayTest
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodayClassTestActivity : SaveStudentInfo(), onSyllabusOptionsSelectionClickListner,
    onTrueFalseSelectionClickListner {

    /**
     * Sections of the loaded test in display order. Only sections present in the response are
     * added, so it holds between zero and three layouts.
     */
    private var Layouts = ArrayList<LinearLayout>()
    /**
     * Position in Layouts of the section on screen. The Next handlers compare it with Layouts.size
     * - 1 to choose between the next section and the result screen.
     */
    var Layout_Index: Int = 0

    /**
     * Index of the current multiple-choice question. It also forms the "mcq" keys stored in
     * attempted_questions.
     */
    private var Current_index: Int = 0

    //MCQ Progress
    private val handler = Handler()
    /**
     * Running percentage for the blanks progress bar. Load_MCQS and Load_TrueFalse_Selecctions use
     * local variables of the same name instead.
     */
    var progreessValue = 0.0
    var Total_Correct_Answer: Int = 0
    /**
     * Keys such as "mcq2" or "tf0" for questions already answered, so a second tap on the same
     * question is refused. Blanks questions are not recorded here.
     */
    var attempted_questions = ArrayList<String>()
    /**
     * Percentage that one question adds to its section's bar, which is 100 divided by that
     * section's size. Each section loader overwrites it, so it belongs to the section most
     * recently loaded.
     */
    var get_single_progrees: Double = 0.0

    //True False Section
    var TrueFalses = arrayOf(
        "True", "False"
    )
    /**
     * Status codes paired by position with TrueFalses, so True carries "1" and False carries "2".
     * onItemClick compares that code with the question's answer.
     */
    var TrueFalse_Statues = arrayOf(
        "1", "2"
    )
    /**
     * Question index shared by the true/false and blanks sections.
     */
    var Selected_Question_Index = 0


    var MCQ_progreessValue = 0.0
    /**
     * Counter that the background thread in MCQ_Show_Progress raises step by step. TF_i and
     * Blanks_i play the same part for the other two bars.
     */
    private var MCQ_i = 0
    var Total_Questions = 0
    var TF_progreessValue = 0.0
    private var TF_i = 0
    private lateinit var todaytest: TodayTest
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var adapter: TrueFalseSelectionAdapter
    var truefalse_list_array = ArrayList<TrueFalseSelection>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_class_test)
        Load_Banner_Ad(this)
        // The !! throws if no saved login info is returned, and the barcode from it is needed by
        // the request in Get_Test.
        studentLoginInfo = Get_StudnetLogin_Informations(this)!!
        Get_Test()
    }

    private fun Get_Test() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        // The user cannot dismiss the dialog. Both Retrofit callbacks cancel it, so it stays up
        // until the request ends either way.
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        val Get_Data =
            sapii.Today_Class_Test(
                studentLoginInfo.barcode,
                Student_Constants.subject_ID,
                Student_Constants.chapter_ID,
                Student_Constants.topic_ID
            )
        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, so they can touch views directly.
        Get_Data.enqueue(object : Callback<TodayTest> {
            override fun onResponse(call: Call<TodayTest>, response: Response<TodayTest>) {
                // Only an HTTP 200 response loads the test. A status of 1 in the body means a
                // test is available; otherwise the server's message is shown.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // The !! throws if a 200 response has no parsed body.
                    todaytest = response.body()!!
                    if (todaytest.status == 1) {
                        // Sections are added in this order, whatever order the server lists them
                        // in. For example, 4 MCQ and 3 blanks with no TF gives Layouts [mcqs,
                        // blanks] and Total_Questions 7.
                        if (todaytest.MCQ != null) {
                            Layouts.add(findViewById(R.id.mcqs_layout))
                            Total_Questions += todaytest.MCQ.size
                        }
                        if (todaytest.TF != null) {
                            Layouts.add(findViewById(R.id.truefalse_layout))
                            Total_Questions += todaytest.TF.size
                        }
                        if (todaytest.BLANKS != null) {
                            Layouts.add(findViewById(R.id.blanks_layout))
                            Total_Questions += todaytest.BLANKS.size
                        }
                        // Starts at Layout_Index 0, the first section found.
                        show_M_B_TF_layout(Layout_Index)
                    } else {
                        Toast.makeText(this@TodayClassTestActivity, todaytest.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@TodayClassTestActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Network or parsing failures end here with the same generic message as a non-200
            // response, and no retry is made.
            override fun onFailure(call: Call<TodayTest>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TodayClassTestActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })

    }

    //Main Layout
    fun show_M_B_TF_layout(layout_index: Int) {
        // Compares the stored view with the one looked up by id, so only the branch for that
        // section runs. Hiding the previous section is left to the Next handler that called this.
        if (Layouts[layout_index] == findViewById<LinearLayout>(R.id.mcqs_layout)) {
            findViewById<LinearLayout>(R.id.mcqs_layout).visibility = View.VISIBLE
            Load_MCQS()
        }

        if (Layouts[layout_index] == findViewById<LinearLayout>(R.id.truefalse_layout)) {
            findViewById<LinearLayout>(R.id.truefalse_layout).visibility = View.VISIBLE
            Load_TrueFalse_Selecctions()
        }

        if (Layouts[layout_index] == findViewById<LinearLayout>(R.id.blanks_layout)) {
            findViewById<LinearLayout>(R.id.blanks_layout).visibility = View.VISIBLE
            Load_Balnks()
        }
    }


    //MCQS Options
    fun Load_MCQS() {
        // Each question's share of the bar. With 4 questions this is 25.0, and after three Next
        // presses the target reaches 100.0.
        val progreessValue = 1.0 / todaytest.MCQ.size * 100
        MCQ_progreessValue = progreessValue
        get_single_progrees = progreessValue
        MCQ_Show_Progress(progreessValue)

        findViewById<TextView>(R.id.questions).text = todaytest.MCQ[Current_index].question
        findViewById<TextView>(R.id.no_of_questions).text =
            "Question: " + (Current_index + 1) + " of " + todaytest.MCQ.size

        // A new adapter is built from each question's own options list, so the option rows change
        // with the question.
        val adapter = SyllabusMCQOptionListAdapter(
            todaytest.MCQ[Current_index].options,
            this
        )
        findViewById<RecyclerView>(R.id.mcqoptions_lists).adapter = adapter
        findViewById<RecyclerView>(R.id.mcqoptions_lists).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The listener reads Current_index when clicked rather than capturing it, so the same
        // handler serves every question of the section.
        findViewById<View>(R.id.next_MCQs).setOnClickListener {
            // Only the last question of the section decides between the next section and the
            // results. Otherwise the question index just advances.
            if (Current_index == todaytest.MCQ.size - 1) {
                if (Layout_Index == Layouts.size - 1) {
                    val intent = Intent(this, SyllabusResultCardActivity::class.java)
                    intent.putExtra("Total_Questions", Total_Questions.toString())
                    intent.putExtra("Correct_Questions", Total_Correct_Answer.toString())
                    startActivity(intent)
                    finish()
                } else {
                    Layout_Index++
                    findViewById<LinearLayout>(R.id.mcqs_layout).visibility = View.GONE
                    show_M_B_TF_layout(Layout_Index)
                }
            } else {
                // Moves to the next question and raises the bar target by one question's share,
                // for example from 25.0 to 50.0 with 4 questions.
                Current_index++
                MCQ_progreessValue+=get_single_progrees
                MCQ_Show_Progress(MCQ_progreessValue)
                findViewById<TextView>(R.id.questions).text = todaytest.MCQ[Current_index].question
                findViewById<TextView>(R.id.no_of_questions).text =
                    "Question: " + (Current_index + 1) + " of " + todaytest.MCQ.size
                val adapter = SyllabusMCQOptionListAdapter(
                    todaytest.MCQ[Current_index].options,
                    this
                )
                findViewById<RecyclerView>(R.id.mcqoptions_lists).adapter = adapter
                findViewById<RecyclerView>(R.id.mcqoptions_lists).layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }

        }
    }

    fun MCQ_Show_Progress(update_progress: Double) {
        // Counting starts from the bar's current value, so each call only animates the gap up to
        // the new target.
        MCQ_i = findViewById<ProgressBar>(R.id.mcqpregress_barry).progress
        Thread(Runnable {
            // Steps one unit every 50 ms while the counter is below the target. A fractional
            // target stops one unit above it: with 3 questions, the target 33.33 makes the bar
            // stop at 34.
            while (MCQ_i < update_progress) {
                MCQ_i++
                handler.post(
                    Runnable {
                        // The bar itself is only set through the Handler created with the
                        // activity, not from the counting thread.
                        findViewById<ProgressBar>(R.id.mcqpregress_barry).progress = MCQ_i
                    })
                try {
                    //to slow the processbar
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * Listener callback from SyllabusMCQOptionListAdapter with the tapped option and its TextView,
     * which is recoloured to show the result.
     */
    override fun onPaperMCQClick(option: Option, position: Int, option_Select: TextView) {
        // Questions are tracked by section and index, so only the first tap on a question is
        // scored. Two questions with identical text are scored separately.
        if (attempted_questions.contains("mcq$Current_index")) {
            Toast.makeText(this, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()
        } else {
            attempted_questions.add("mcq$Current_index")
            // An option whose status is "1" is the correct one. Any other status counts as wrong
            // and adds nothing.
            if (option.status == "1") {
                option_Select.setBackgroundResource(R.drawable.answer_selections)
                Total_Correct_Answer+=1
            } else {
                option_Select.setBackgroundResource(R.drawable.wrong_question_selected)
                option_Select.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

    }


    //True False Coding Part
    fun Load_TrueFalse_Selecctions() {
        // Shows the true/false question at Selected_Question_Index, which starts at zero.
        findViewById<TextView>(R.id.tf_question).text = todaytest.TF[Selected_Question_Index].question
        findViewById<TextView>(R.id.tf_questions_numbers).text =
            "Question: " + (Selected_Question_Index + 1) + " of " + todaytest.TF.size

        val progreessValue = 1.0 / todaytest.TF.size * 100
        TF_progreessValue = progreessValue
        get_single_progrees = progreessValue
        TF_Show_Progress(progreessValue)

        // Builds the two rows, True and False, when the section loads. The same list then serves
        // every true/false question.
        for (X in 0..TrueFalses.size - 1) {
            val trueFalseSelection = TrueFalseSelection()
            trueFalseSelection.true_or_False = TrueFalses[X]
            trueFalseSelection.status = TrueFalse_Statues[X]
            truefalse_list_array.add(trueFalseSelection)
        }

        findViewById<RecyclerView>(R.id.true_false_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = TrueFalseSelectionAdapter(
            truefalse_list_array,
            this
        )
        findViewById<RecyclerView>(R.id.true_false_list).adapter = adapter
        findViewById<View>(R.id.TF_next_question).setOnClickListener {
            if (Selected_Question_Index == todaytest.TF.size - 1) {
                if (Layout_Index == Layouts.size - 1) {
                    val intent = Intent(this, SyllabusResultCardActivity::class.java)
                    intent.putExtra("Total_Questions", Total_Questions.toString())
                    intent.putExtra("Correct_Questions", Total_Correct_Answer.toString())
                    startActivity(intent)
                    finish()
                } else {
                    Layout_Index++
                    findViewById<LinearLayout>(R.id.truefalse_layout).visibility = View.GONE
                    show_M_B_TF_layout(Layout_Index)
                }
            } else {
                Selected_Question_Index++
                TF_progreessValue+=get_single_progrees
                TF_Show_Progress(TF_progreessValue)
                findViewById<TextView>(R.id.tf_question).text = todaytest.TF[Selected_Question_Index].question
                findViewById<TextView>(R.id.tf_questions_numbers).text =
                    "Question: " + (Selected_Question_Index + 1) + " of " + todaytest.TF.size
                // The two rows are the same for every question, so the adapter is told to rebind
                // rather than being replaced.
                adapter.notifyDataSetChanged()
            }

        }
    }

    fun TF_Show_Progress(update_progress: Double) {
        // Same stepping animation as MCQ_Show_Progress, applied to the true/false bar with its own
        // counter.
        TF_i = findViewById<ProgressBar>(R.id.tf_progress).progress
        Thread(Runnable {
            while (TF_i < update_progress) {
                TF_i++
                handler.post(
                    Runnable {
                        findViewById<ProgressBar>(R.id.tf_progress).progress = TF_i
                    })
                try {
                    //to slow the processbar
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * Listener callback from TrueFalseSelectionAdapter for the tapped row. Scoring works like
     * onPaperMCQClick but with "tf" keys.
     */
    override fun onItemClick(trueFalseSelection: TrueFalseSelection, position: Int, true_false: TextView) {
        if (attempted_questions.contains("tf$Selected_Question_Index")) {
            Toast.makeText(this, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()
        } else {
            attempted_questions.add("tf$Selected_Question_Index")
            // Counts as correct only when the row's code matches the question's answer. For
            // example, tapping False is correct when the answer is "2".
            if (trueFalseSelection.status == todaytest.TF[Selected_Question_Index].answer) {
                true_false.setBackgroundResource(R.drawable.answer_selections)
                Total_Correct_Answer+=1
            } else {
                true_false.setBackgroundResource(R.drawable.wrong_question_selected)
                true_false.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    //Blanks Section
    fun Load_Balnks() {
        // Blanks share the question index with the true/false section, so start again from the first one
        Selected_Question_Index = 0
        // One question's share of the blanks bar, for example 20.0 for 5 blanks.
        progreessValue = ((1.0 / todaytest.BLANKS.size) * 100)
        get_single_progrees = progreessValue
        Show_Progress(progreessValue)
        findViewById<TextView>(R.id.blank_questions).text = todaytest.BLANKS[Selected_Question_Index].question
        findViewById<TextView>(R.id.blanks_total_questions).text =
            "Question: " + (Selected_Question_Index + 1) + " of " + todaytest.BLANKS.size
        findViewById<View>(R.id.blanks_next_Question).setOnClickListener {
            // An empty answer is refused with a toast, and the question does not advance.
            if (findViewById<EditText>(R.id.blank_answer).text.toString().length == 0) {
                Toast.makeText(this, getString(R.string.please_type_anser), Toast.LENGTH_SHORT).show()
            } else {
                val attempt_login =
                    findViewById<EditText>(R.id.blank_answer).text.toString().toLowerCase()
                // Both sides are lowercased, and only the stored answer loses a trailing period. A
                // stored "Paris." therefore accepts "paris" or "PARIS" but not "paris." or "
                // paris", since spaces are not trimmed.
                if (attempt_login == todaytest.BLANKS[Selected_Question_Index].answer
                        .toLowerCase().removeSuffix(".")
                ) {
                    Total_Correct_Answer+=1
                }
                // The answer is scored before this check, so the last question is counted too.
                // Each press of Next that passes the empty check moves on, so a blanks question is
                // scored at most once.
                if (Selected_Question_Index == todaytest.BLANKS.size - 1) {
                    if (Layout_Index == Layouts.size - 1) {
                        val intent = Intent(this, SyllabusResultCardActivity::class.java)
                        intent.putExtra("Total_Questions", Total_Questions.toString())
                        intent.putExtra("Correct_Questions", Total_Correct_Answer.toString())
                        startActivity(intent)
                        finish()
                    } else {
                        Layout_Index++
                        findViewById<LinearLayout>(R.id.blanks_layout).visibility = View.GONE
                        show_M_B_TF_layout(Layout_Index)
                    }
                } else {
                    // Clears the field so the next question starts empty.
                    findViewById<EditText>(R.id.blank_answer).setText("")
                    Selected_Question_Index++
                    get_single_progrees = ((1.0 / todaytest.BLANKS.size) * 100)
                    progreessValue += get_single_progrees
                    Show_Progress(progreessValue)
                    findViewById<TextView>(R.id.blank_questions).text =
                        todaytest.BLANKS[Selected_Question_Index].question
                    findViewById<TextView>(R.id.blanks_total_questions).text =
                        "Question: " + (Selected_Question_Index + 1) + " of " + todaytest.BLANKS.size
                }
            }
        }

    }

    //Progress Part
    fun Show_Progress(update_progress: Double) {
        // Same animation for the blanks bar. Blanks_i is declared at the end of the class but,
        // like the other properties, is initialised when the activity is constructed.
        Blanks_i = findViewById<ProgressBar>(R.id.blanks_pregress_bar).progress
        Thread(Runnable {
            while (Blanks_i < update_progress) {
                Blanks_i++
                handler.post(
                    Runnable {
                        findViewById<ProgressBar>(R.id.blanks_pregress_bar).progress = Blanks_i
                    })
                try {
                    //to slow the processbar
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }
    //Blankd Part

    private var Blanks_i = 0
}
