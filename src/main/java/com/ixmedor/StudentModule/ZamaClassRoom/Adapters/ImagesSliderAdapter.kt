/*
 * Pages through a list of images for a ViewPager. Each picture is loaded into a rounded view, and
 * its text goes into one caption view that all pages share. instantiateItem inflates a page and
 * adds it to the container, and destroyItem removes it. The page's own view serves as the key
 * object the pager tracks.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Image

class ImagesSliderAdapter(var context: Context, var image: List<Image>?,
                          var image_description: TextView) : PagerAdapter() {


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their root view, which must be a LinearLayout, and destroyItem makes
        // the same cast.
        return view == `object` as LinearLayout
    }

    override fun getCount(): Int {
    // A null image list throws here when the pager asks for the count.
    return image!!.size
    }
    lateinit var inflater: LayoutInflater
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.slider_image_view, container, false)
        val saveStudentInfo = SaveStudentInfo()

        val thisImage = image?.get(position)

        val diaryImage = view.findViewById<RoundedImageView>(R.id.diary_image)
        // A page with no Image_Url gets no picture loaded, but its caption text is still written.
        thisImage?.Image_Url?.let { saveStudentInfo.Load_Round_image(it, view.context, diaryImage) }
        image_description.text=thisImage?.Image_Tex

        container.addView(view)
        return view

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    // The pager calls this after instantiating neighbours, so the shared view shows the current page.
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        image_description.text = image?.getOrNull(position)?.Image_Tex
    }

}
