// Stand-in for the code scanner library's DecodeCallback: told each result the scanner decodes.
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
