/*
 * Binds a teacher row that shows the name, the mean of the teacher's ratings on a RatingBar, and a
 * comma-separated subject list. Tapping the rate area passes the teacher, position and displayed
 * subject text to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Subject
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Teacher

import java.util.ArrayList

class TeacherlistViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {

    private var teacher_name: TextView? = null
    private var subjects: TextView? = null
    var rate_teacher: LinearLayout? = null

    private var teacher_rating: RatingBar? = null

    fun initialize(teacher: Teacher, action: onTeacherClickListner) {

        teacher_name =itemView.findViewById(R.id.teacher_name)
        subjects = itemView.findViewById(R.id.subjects)
        rate_teacher = itemView.findViewById(R.id.rate_teacher)
        teacher_rating = itemView.findViewById(R.id.teacher_rating)

        teacher_name?.text = teacher.name
        teacher_rating?.rating = get_Average_Rating(teacher.rating).toFloat()


        // ArrayList.toString gives "[Maths, English]", and stripping the brackets leaves "Maths,
        // English".
        var subject_list = Get_Teacher_Subject(teacher.subjects).toString().replace("[", "").replace("]", "")



        subjects?.text = subject_list

        rate_teacher?.setOnClickListener {
            // Sends the subject text as currently shown, so the listener gets exactly what the
            // user sees on the row.
            action.onItemClick(teacher,adapterPosition,subjects?.text.toString())
        }

    }

    fun Get_Teacher_Subject(subjects: List<Subject>): ArrayList<String> {

        var teacher_subjects = ArrayList<String>()

        for (subject in subjects){

            teacher_subjects.add(subject.subject)

        }

        return teacher_subjects

    }

    /**
     * Sums every rating as a Double and divides by the count; for example, ratings 4, 5 and 3 give
     * 12/3 = 4.0.
     */
    fun get_Average_Rating(rating: List<Rating>): Double {

        var sum_of_ratings = 0.0;
        var average_rating = 0.0;

        for (item in rating){

            sum_of_ratings = sum_of_ratings + item.rating.toDouble()

        }

        // With an empty list this is 0.0/0, which yields NaN rather than throwing.
        average_rating = sum_of_ratings/rating.size

        return  average_rating

    }
}
