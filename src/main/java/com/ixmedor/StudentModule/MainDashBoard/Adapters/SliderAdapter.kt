/*
 * Pages a list of diary images in a ViewPager. For each page instantiateItem inflates
 * slider_image_view, loads the image's Link into its rounded view, adds the page to the container
 * and returns the view itself as the page key; isViewFromObject and destroyItem then rely on that
 * key being the inflated LinearLayout.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.Image

class SliderAdapter(
        var context: Context,
        var image: List<Image>?
): PagerAdapter(){
    lateinit var inflater: LayoutInflater

           override fun getCount(): Int {
                 // The list must be non-null whenever the pager asks for a count, since the !!
                 // throws on null.
                 return image?.size!!
              }

           override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // The cast requires the root of slider_image_view to be a LinearLayout; any other
                // root makes it throw ClassCastException.
                return view == `object` as LinearLayout
              }

           override fun instantiateItem(container: ViewGroup, position: Int): Any {

               inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
               val view: View = inflater.inflate(R.layout.slider_image_view, container, false)

               val saveStudentInfo = SaveStudentInfo()
               val dashInfo = image?.get(position)
               val diary_image: RoundedImageView = view.findViewById(R.id.diary_image)
               if (dashInfo != null) {
                       // A null Link leaves the page's image view as inflated.
                       dashInfo.Link?.let {
                           saveStudentInfo.Load_Round_image(it, view.context, diary_image)
                       }
               }

               container.addView(view)

               return view
           }

           override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as LinearLayout)
              }

}
