package app.pages.third

import androidx.fragment.app.Fragment
import com.ralledor.comiforge.R

/** The third page of the first-run introduction: a picture, a title and a line of text. */
class ThirdPageFragment : Fragment(R.layout.fragment_third_intro)
