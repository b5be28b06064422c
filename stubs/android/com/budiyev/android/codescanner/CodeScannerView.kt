// Stand-in for the code scanner library's CodeScannerView: the view a CodeScanner shows its preview in; with no
// camera here it is an empty frame that layouts can hold.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
