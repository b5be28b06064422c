/*
 * Callback that receives a SaTransactions Transaction item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.SaTransactions.Transaction

interface onTransactionClickListner {
    fun onTransactionClickListner(syllabu: Transaction, position: Int)

}
