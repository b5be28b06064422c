// Stand-in for the code scanner library's ScanMode: SINGLE stops the preview after one decoded result.
package com.budiyev.android.codescanner

enum class ScanMode {
    SINGLE
}
