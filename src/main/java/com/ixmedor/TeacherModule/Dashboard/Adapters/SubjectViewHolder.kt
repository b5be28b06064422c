/*
 * Prepares one row of a per-subject marks table. It finds the roll number, attendance, five viva
 * and theory-marks views, then hides each viva column whose matching Teache_Constants value equals
 * the empty string.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var roll_number: TextView? =null
    private var attendance : TextView?=null

    private var viva_1 : TextView?=null
    private var viva_2 : TextView?=null
    private var viva_3 : TextView?=null
    private var viva_4 : TextView?=null
    private var viva_5 : TextView?=null

    private var theory_marks : TextView?=null



    /**
     * The five checks are independent, so any mix of viva columns can be hidden. They read shared
     * Teache_Constants values, so rows bound while those values are unchanged all hide the same
     * columns.
     */
    fun initialize(classStudent: ClassStudent,action:onMarksClickListner){
        roll_number=itemView.findViewById(R.id.roll_number)
        attendance=itemView.findViewById(R.id.attendance)
        viva_1=itemView.findViewById(R.id.viva_1)
        viva_2=itemView.findViewById(R.id.viva_2)
        viva_3=itemView.findViewById(R.id.viva_3)
        viva_4=itemView.findViewById(R.id.viva_4)
        viva_5=itemView.findViewById(R.id.viva_5)
        theory_marks=itemView.findViewById(R.id.theory_marks)


        // Hide the viva columns that have no name configured
        if(Teache_Constants.Viva_One==""){
            viva_1?.visibility=View.GONE
        }
        if(Teache_Constants.Viva_Two==""){
            viva_2?.visibility=View.GONE
        }
        if(Teache_Constants.Viva_Three==""){
            viva_3?.visibility=View.GONE
        }
        if(Teache_Constants.Viva_Four==""){
            viva_4?.visibility=View.GONE
        }
        if(Teache_Constants.Viva_Five==""){
            viva_5?.visibility=View.GONE
        }


    }
}
