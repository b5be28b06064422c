// Stand-in for the code scanner library's AutoFocusMode: the focus mode a CodeScanner keeps.
package com.budiyev.android.codescanner

enum class AutoFocusMode {
    SAFE
}
