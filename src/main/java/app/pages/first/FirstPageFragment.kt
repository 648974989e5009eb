package app.pages.first

import androidx.fragment.app.Fragment
import com.ralledor.comiforge.R

/** The first page of the first-run introduction: a picture, a title and a line of text. */
class FirstPageFragment : Fragment(R.layout.fragment_first_intro)
