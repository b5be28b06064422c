/*
 * Renders one Fee record as a transaction row. initialize shows the due date through
 * SaveStudentInfo.Formate_Date and the amount with an "Rs." prefix. It also shows a paid or
 * pending icon and the covered month range, then reports clicks with the Fee and its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Fee

class FeeTransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var Fee_Date: TextView? = null
    private var Fee_Month: TextView? = null
    private var Amount: TextView? = null
     var Fee_Pending: AppCompatImageView? = null
    private var Fee_paid: AppCompatImageView? = null
     var Selected_Transaction: LinearLayout? = null

    val saveStudentInfo: SaveStudentInfo = SaveStudentInfo()

    fun initialize(transactions: Fee, action: OnCarItemClickListner) {
        Fee_Month = itemView.findViewById(R.id.month)
        Fee_Date = itemView.findViewById(R.id.date)
        Amount = itemView.findViewById(R.id.amount)
        Fee_paid = itemView.findViewById(R.id.paid)
        Fee_Pending = itemView.findViewById(R.id.pending)
        Selected_Transaction = itemView.findViewById(R.id.selected_transaction)


        Fee_Date?.setText(saveStudentInfo.Formate_Date(transactions.due_date, itemView.context))
        Amount?.setText("Rs." + transactions.total_fee)
        // Only the exact string "1" counts as paid; "0", any other text or null shows the pending
        // icon instead.
        if (transactions.paid_status == "1") {
            Fee_Pending?.visibility = View.GONE
            Fee_paid?.visibility = View.VISIBLE
        } else {
            Fee_Pending?.visibility = View.VISIBLE
            Fee_paid?.visibility = View.GONE
        }

        // month must hold at least one entry, since month[0] is read in both branches; ["Jan",
        // "Feb", "Mar"] gives "Fee For Jan To Mar", and ["Apr"] gives "Fee For Apr".
        if (transactions.month.size == 1) {
            Fee_Month?.setText("Fee For " + transactions.month[0])
        } else {
            Fee_Month?.setText("Fee For " + transactions.month[0] + " To " + transactions.month[transactions.month.size - 1])
        }


        itemView.setOnClickListener {
            action.onItemClick(transactions, adapterPosition)
        }

    }
}
