/*
 * Runs an objective paper in up to three sections (multiple choice, true/false, then
 * fill-in-the-blank), taking the questions from lists held in Student_Constants and showing one
 * section layout at a time in that fixed order. onCreate collects the non-empty sections into
 * Layouts and totals the marks. show_M_B_TF_layout then loads the section at Layout_Index. Each
 * section's Next handler steps through its questions; after the last one it either moves
 * Layout_Index on, or, on the final section, opens PaperResultCardActivity with the total and
 * obtained marks. Tapped answers are scored in the two listener callbacks, typed blanks are scored
 * on Next, and each section's progress bar is animated from a background thread that posts updates
 * through handler.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Activitites

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.PaperMcqOptionsAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TrueFalseSelectionAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onPaperOptionsSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTrueFalseSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.BLANKS
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Detail
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.MCQ
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Option
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.TF
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

import kotlinx.android.synthetic.main.activity_objective.*

class ObjectiveActivity : SaveStudentInfo(), onPaperOptionsSelectionClickListner, onTrueFalseSelectionClickListner {
    lateinit var MCQS: List<MCQ>
    lateinit var Blanks_List: List<BLANKS>
    lateinit var TrueFals: List<TF>
    // Target percentage for the multiple-choice bar; it grows by one question's share each time
    // Next moves on.
    var MCQ_progreessValue = 0.0
    var TF_progreessValue = 0.0
    // One question's share of 100 for whichever section was loaded last; each section loader
    // overwrites it before the Next handlers add it.
    var get_single_progrees = 0.0
    // Counters read and advanced by the progress threads; each starts from its bar's current value
    // so the bar continues rather than restarting.
    private var MCQ_i = 0
    private var TF_i = 0
    private var Blanks_i = 0
    var Total_MCQ_Marks = 0
    var Total_TF_Marks = 0
    var Total_Blanks_Marks = 0
    // Question index for the multiple-choice section only; true/false and blanks share
    // Selected_Question_Index instead.
    private var Current_index = 0
    var Selected_Question_Index = 0
    var progreessValue = 0.0
    var Layout_Index = 0
    // The !! throws when the activity is constructed if Student_Constants.detials is null.
    val Details: List<Detail> = Student_Constants.detials!!
    private val handler = Handler()
    // Paper total shown on the result card, plus the marks added for each correct answer per
    // section; all are filled by Calculate_Paper_Marks.
    var Total_Marks = 0
    var Single_MCQ_Marks = 0
    var Single_TF_Marks = 0
    var Single_Blanks_Marks = 0
    // Answers are remembered by section and question index across MCQ and true/false, so two
    // questions with identical text are answered separately.
    var attempted_questions = ArrayList<String>()
    // Parallel arrays: index 0 pairs "True" with status "1", index 1 pairs "False" with "0".
    var TrueFalses = arrayOf("True", "False")
    var TrueFalse_Statues = arrayOf("1", "0")
    var truefalse_list_array = ArrayList<TrueFalseSelection>()
    private lateinit var adapter: TrueFalseSelectionAdapter
    // Holds only the sections that have questions, in MCQ, true/false, blanks order; Layout_Index
    // points into it.
    private val Layouts = ArrayList<LinearLayout>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_objective)
        Load_Banner_Ad(this)
        // The checks run in this order so Layouts keeps the MCQ, true/false, blanks sequence; at
        // least one list must be non-empty or Layouts[0] is out of range.
        if (Student_Constants.MCQs.isNotEmpty()) {
            MCQS = Student_Constants.MCQs
            Layouts.add(mcqs_layout)
        }
        if (Student_Constants.TrueFalse.isNotEmpty()) {
            TrueFals = Student_Constants.TrueFalse
            Layouts.add(truefalse_layout)
        }
        if (Student_Constants.BLANKs.isNotEmpty()) {
            Blanks_List = Student_Constants.BLANKs
            Layouts.add(blanks_layout)
        }
        // Marks are summed before the first section loads, so the per-question marks are already
        // set when the first answer is scored.
        Calculate_Paper_Marks()
        show_M_B_TF_layout(Layout_Index)
    }

    fun Load_MCQS() {
        // For example, 4 questions give 1 / 4 * 100 = 25.0, and the first question already shows
        // 25.
        MCQ_progreessValue = 1.toDouble() / MCQS.size.toDouble() * 100
        get_single_progrees = MCQ_progreessValue
        MCQ_Show_Progress(MCQ_progreessValue)
        question.text = MCQS[Current_index].question
        no_of_question.text = "Question: " + (Current_index + 1) + " of " + MCQS.size
        val adapter = PaperMcqOptionsAdapter(MCQS[Current_index].options, this)
        mcqoptions_list.adapter = adapter
        mcqoptions_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The click handler is set once per section load and reads Current_index each time, so it
        // always acts on the question currently shown.
        next_MCQ.setOnClickListener {
            // On the last question the paper either ends or moves to the next section in Layouts.
            if (Current_index == MCQS.size - 1) {
                if (Layout_Index == Layouts.size - 1) {
                    val intent = Intent(this, PaperResultCardActivity::class.java)
                    intent.putExtra("Total_Marks", Total_Marks.toString())
                    // Obtained marks add all three section totals, including sections that were
                    // never shown, which stay 0.
                    intent.putExtra("Obtained_Marks", (Total_MCQ_Marks + Total_TF_Marks + Total_Blanks_Marks).toString())
                    startActivity(intent)
                    finish()
                } else {
                    Layout_Index += 1
                    mcqs_layout.visibility = View.GONE
                    show_M_B_TF_layout(Layout_Index)
                }

            } else {
                // A new adapter is built for each question so the option rows come from that
                // question's options.
                Current_index += 1
                MCQ_progreessValue += get_single_progrees
                MCQ_Show_Progress(MCQ_progreessValue)
                question.text = MCQS[Current_index].question
                no_of_question.text = "Question: " + (Current_index + 1) + " of " + MCQS.size
                val adapter = PaperMcqOptionsAdapter(MCQS[Current_index].options, this)
                mcqoptions_list.adapter = adapter
                mcqoptions_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


            }


        }


    }

    override fun onPaperMCQClick(option: Option, position: Int, option_Select: TextView) {
        // Only the first tap on a question counts; the key combines the section prefix and
        // Current_index.
        if (attempted_questions.contains("mcq$Current_index")) {
            Toast.makeText(this, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()
        } else {
            attempted_questions.add("mcq$Current_index")

            // An option whose status is "1" is the correct one and earns Single_MCQ_Marks; a wrong
            // tap earns nothing and turns the row red-styled with white text.
            if (option.status == "1") {
                option_Select.setBackgroundResource(R.drawable.answer_selections)
                Total_MCQ_Marks = Total_MCQ_Marks + Single_MCQ_Marks
            } else {
                option_Select.setBackgroundResource(R.drawable.wrong_question_selected)
                option_Select.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }


    }

    fun MCQ_Show_Progress(max: Double) {
        // The thread counts up one step every 50 ms until it passes max. With 3 questions the
        // target is 33.33, so the loop stops at 34; the next target of 66.67 stops at 67.
        MCQ_i = mcqpregress_barr.progress
        object : Thread() {
            override fun run() {
                while (MCQ_i < max) {
                    MCQ_i++
                    handler.post {
                        mcqpregress_barr.progress = MCQ_i
                    }
                    try {
                        sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }


            }
        }.start()
    }

    fun show_M_B_TF_layout(layout_index: Int) {
        // Layouts holds the view objects themselves, so only the branch for the view stored at
        // layout_index runs.
        if (Layouts[layout_index] == mcqs_layout) {
            mcqs_layout.visibility = View.VISIBLE
            Load_MCQS()
        }
        if (Layouts[layout_index] == truefalse_layout) {
            truefalse_layout.visibility = View.VISIBLE
            Load_TrueFalse_Selecctions()
        }
        if (Layouts[layout_index] == blanks_layout) {
            blanks_layout.visibility = View.VISIBLE
            Load_Balnks()
        }

    }

    fun Load_TrueFalse_Selecctions() {
        // Selected_Question_Index starts at 0 here because MCQ uses its own index and true/false
        // is the first section to use this one.
        tf_questions.text = TrueFals[Selected_Question_Index].question
        tf_questions_number.text = "Question: " + (Selected_Question_Index + 1) + " of " + TrueFals.size
        TF_progreessValue = 1.toDouble() / TrueFals.size.toDouble() * 100
        get_single_progrees = TF_progreessValue
        TF_Show_Progress(TF_progreessValue)
        // Builds the two rows True/"1" and False/"0"; the same two rows serve every true/false
        // question.
        for (i in 0..TrueFalses.size-1) {
            val trueFalseSelection = TrueFalseSelection()
            trueFalseSelection.true_or_False = TrueFalses[i]
            trueFalseSelection.status = TrueFalse_Statues[i]
            truefalse_list_array.add(trueFalseSelection)
        }
        true_false_lists.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = TrueFalseSelectionAdapter(truefalse_list_array,this)
        true_false_lists.adapter=adapter
        Tf_next_question.setOnClickListener {

            if (Selected_Question_Index == TrueFals.size-1) {
                if (Layout_Index == Layouts.size - 1) {
                    val intent = Intent(this, PaperResultCardActivity::class.java)
                    intent.putExtra("Total_Marks", Total_Marks.toString())
                    intent.putExtra("Obtained_Marks", (Total_MCQ_Marks + Total_TF_Marks + Total_Blanks_Marks).toString())
                    startActivity(intent)
                    finish()
                } else {
                    Layout_Index += 1
                    truefalse_layout.visibility = View.GONE
                    // The blanks section shares this index and starts from its first question
                    Selected_Question_Index = 0
                    show_M_B_TF_layout(Layout_Index)
                }

            } else {
                Selected_Question_Index += 1
                TF_progreessValue += get_single_progrees
                TF_Show_Progress(TF_progreessValue)
                tf_questions.text = TrueFals[Selected_Question_Index].question
                tf_questions_number.text = "Question: " + (Selected_Question_Index + 1) + " of " + TrueFals.size
                // Only the question text changes between questions, so the existing adapter is
                // refreshed rather than replaced.
                adapter.notifyDataSetChanged()

            }
        }
    }

    override fun onItemClick(trueFalseSelection: TrueFalseSelection, position: Int, true_false: TextView) {
        if (attempted_questions.contains("tf$Selected_Question_Index")) {
            Toast.makeText(this, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()

        } else {
            attempted_questions.add("tf$Selected_Question_Index")
            // The row's status is compared with the question's status. For example, a question
            // with status "0" scores Single_TF_Marks when False (status "0") is tapped.
            if (trueFalseSelection.status == TrueFals[Selected_Question_Index].status) {
                true_false.setBackgroundResource(R.drawable.answer_selections)
                Total_TF_Marks = Total_TF_Marks + Single_TF_Marks
            } else {
                true_false.setBackgroundResource(R.drawable.wrong_question_selected)
                true_false.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

    }

    fun TF_Show_Progress(max: Double) {
        TF_i = tf_progressbar.progress
        object : Thread() {
            override fun run() {
                while (TF_i < max) {
                    TF_i++
                    handler.post {
                        tf_progressbar.progress = TF_i
                    }
                    try {
                        sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }


            }
        }.start()
    }

    fun Load_Balnks() {
        // Blanks reuse Selected_Question_Index, which the true/false section resets to 0 before
        // handing over.
        progreessValue = 1.toDouble() / Blanks_List.size.toDouble() * 100


        get_single_progrees = progreessValue
        Show_Progress(progreessValue)
        blank_question.text = Blanks_List[Selected_Question_Index].question
        blank_total_questions.text = "Question: " + (Selected_Question_Index + 1) + " of " + Blanks_List.size
        blank_next_Question.setOnClickListener {

            // An empty answer only shows a toast and keeps the same question.
            if (answer.text.toString().length == 0) {
                Toast.makeText(this, getString(R.string.please_type_anser), Toast.LENGTH_SHORT).show()
            } else {


                // The comparison ignores case, and a trailing full stop is dropped from the
                // expected answer only. For example, expected "Paris." becomes "paris" and matches
                // a typed "Paris", but "Paris " with a trailing space does not match.
                if (answer.text.toString().toLowerCase() == Blanks_List[Selected_Question_Index].answer.toLowerCase().removeSuffix(".")) {
                    Total_Blanks_Marks = Total_Blanks_Marks + Single_Blanks_Marks

                }




                // Scoring happens before this branch, so the last blank is counted before the
                // result card or the next section opens.
                if (Selected_Question_Index == Blanks_List.size - 1) {
                    if (Layout_Index == Layouts.size - 1) {
                        val intent = Intent(this, PaperResultCardActivity::class.java)
                        intent.putExtra("Total_Marks", Total_Marks.toString())
                        intent.putExtra("Obtained_Marks", (Total_MCQ_Marks + Total_TF_Marks + Total_Blanks_Marks).toString())
                        startActivity(intent)
                        finish()
                    } else {
                        Layout_Index += 1
                        blanks_layout.visibility = View.GONE
                        show_M_B_TF_layout(Layout_Index)
                    }
                } else {
                    // The field is cleared before advancing so the previous answer is not compared
                    // against the next question.
                    answer.setText("")
                    Selected_Question_Index += 1
                    progreessValue += get_single_progrees
                    Show_Progress(progreessValue)
                    blank_question.text = Blanks_List[Selected_Question_Index].question
                    blank_total_questions.text = "Question: " + (Selected_Question_Index + 1) + " of " + Blanks_List.size

                }

            }

        }
    }

    fun Show_Progress(max: Double) {
        Blanks_i = blank_pregress_bar.progress
        object : Thread() {
            override fun run() {
                while (Blanks_i < max) {
                    Blanks_i++
                    handler.post {
                        blank_pregress_bar.progress = Blanks_i
                    }
                    try {
                        sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }


            }
        }.start()
    }

    fun Calculate_Paper_Marks() {
        // Marks from every Detail entry are summed, so with several entries the per-question marks
        // are also totals across entries; null fields are skipped.
        if (Details.size > 0) {
            for (i in 0..Details.size - 1) {
                if (Details[i].total_mcq_marks != null)
                    Total_Marks = Total_Marks + Details[i].total_mcq_marks.toInt()

                if (Details[i].total_true_flase_marks != null)
                    Total_Marks = Total_Marks + Details[i].total_true_flase_marks.toInt()

                if (Details[i].total_blank_marks != null)
                    Total_Marks = Total_Marks + Details[i].total_blank_marks.toInt()


                if (Details[i].mcq_mark != null)
                    Single_MCQ_Marks = Single_MCQ_Marks + Details[i].mcq_mark.toInt()

                if (Details[i].each_true_flase_marks != null)
                    Single_TF_Marks = Single_TF_Marks + Details[i].each_true_flase_marks.toInt()


                if (Details[i].blank_marks != null)
                    Single_Blanks_Marks = Single_Blanks_Marks + Details[i].blank_marks.toInt()

            }
        }

    }
}
