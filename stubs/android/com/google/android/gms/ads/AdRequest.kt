// Stand-in for Google Mobile Ads' AdRequest: the request an AdView is given; no ad is fetched with it.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
