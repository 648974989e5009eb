package app.pages.second

import androidx.fragment.app.Fragment
import com.ralledor.comiforge.R

/** The second page of the first-run introduction: a picture, a title and a line of text. */
class SecondPageFragment : Fragment(R.layout.fragment_second_intro)
