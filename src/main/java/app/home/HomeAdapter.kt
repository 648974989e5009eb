/*
 * Feeds a RecyclerView from one item list, in a mode fixed by which constructor is used. A
 * ComicClickAction gives news mode (0), whose rows show a SocialNews title, date and read icon. A
 * CreateComicActivity gives suggestion mode (1), whose rows show ComicSuggestion names.
 * onCreateViewHolder inflates the layout for the mode, and onBindViewHolder casts the holder and
 * item to that mode's types, so every entry in items must match the mode. Clicks go to an
 * ItemClickListener given the position, a per-mode code and this adapter. In suggestion mode,
 * binding row 0 can start a tap-target tutorial.
 */
package app.home

import app.comic.ui.SuggestionViewHolder
import app.contest.ItemClickListener
import app.databinding.FooterItemBindingBase
import app.databinding.TextCardBinding
import androidx.databinding.DataBindingUtil
import app.ui.listener.ComicClickAction
import app.ui.listener.TutorialClickAction
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.remote.ComicSuggestion
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import color.ViewColors

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and the adapter never adds to it; whoever holds the adapter fills this public
     * list.
     */
    val items: ArrayList<Any>
    // ComicClickAction in news mode, CreateComicActivity in suggestion mode
    val host: Any

    /**
     * Set only in the suggestion branch of onCreateViewHolder and read only when binding
     * suggestion rows, so it is set before the first suggestion bind.
     */
    lateinit var sharedPreferences: SharedPreferences
    // 0 = news list, 1 = comic suggestions
    val mode: Int
    constructor (activity: CreateComicActivity) {
        this.mode = 1

        this.host = activity
        this.items = ArrayList<Any>()
    }
    constructor ( listener: ComicClickAction) {
        this.host = listener
        this.mode = 0
        this.items = ArrayList<Any>()
    }




    /**
     * Both branches return the full list size, so the row count does not depend on mode.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                return items.size
            }

            else -> {
                return items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // This cast only holds because mode never changes, so every holder came from the
                // news branch of onCreateViewHolder.
                val scaleUp = holder as NewsViewHolder
                val item: SocialNews = items.get(position) as SocialNews
                scaleUp.binding.secondaryText.text = item.title
                scaleUp.binding.primaryText.text = item.date
                var textView: View = scaleUp.binding.root
                var textView1: TextView = scaleUp.binding.primaryText
                // Gives the date text the steel_gray and inactive_text colors, read from the row's
                // own resources.
                ViewColors.applyTextColors(
                    textView1,
                    textView.getContext().getResources().getColor(R.color.steel_gray, null),
                    textView.getContext().getResources().getColor(R.color.inactive_text, null)
                )
                if (item.readed) {
                    scaleUp.binding.iconView.setImageResource(R.drawable.ic_done)
                } else {
                    scaleUp.binding.iconView.setImageResource(R.drawable.ic_news)
                }
                // The listener gets the position as it is at bind time, code 3 for news rows, and
                // this adapter.
                scaleUp.itemView.setOnClickListener(
                    ItemClickListener(
                        position,
                        3, this
                    )
                )
            }

            else -> {

                // This local shadows the parameter with the cast SuggestionViewHolder.
                val holder = holder as SuggestionViewHolder
                val comicSuggestion = items.get(position) as ComicSuggestion
                holder.binding.titleText.text = comicSuggestion.name
                val itemView = holder.itemView
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        position,
                        5, this
                    )
                )

                // Show the free-create tutorial on the first suggestion
                if(sharedPreferences.showFreeCreateTutor &&position==0){

                    // Takes the second entry of tutorial_texts, so that array needs at least two
                    // entries.
                    val text = itemView.context.resources.getStringArray(R.array.tutorial_texts)[1]

                    // The cast requires the row's context to be an Activity; the tutorial's click
                    // action gets code 2 and this adapter.
                    TapTargetView.showFor(
                        itemView.context as Activity,
                        TapTarget.forView(
                            itemView,
                            text
                        ),
                        TutorialClickAction(2, this)
                    )
                }

                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Inflates notification_card with attachToRoot false, leaving RecyclerView to
                // attach the row.
                val binding = DataBindingUtil.inflate<FooterItemBindingBase>(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.notification_card,
                    parent,
                    false
                )
                return NewsViewHolder(binding as FooterItemBindingBase)
            }

            else -> {
                // A new SharedPreferences wrapper is made for each suggestion holder and replaces
                // the previous one.
                sharedPreferences = SharedPreferences(parent.context)
                val mainCardBinding = DataBindingUtil.inflate<TextCardBinding>(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_prompt_suggestion,
                    parent,
                    false
                )
                return SuggestionViewHolder(mainCardBinding as TextCardBinding)

            }
        }
    }

}
