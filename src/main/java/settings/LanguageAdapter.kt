package settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBaseBinding
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.Language
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.language.LanguageActivity

/**
 * The language list. Tapping a row selects its language: the activity keeps its code for Next or
 * Continue, and Next becomes enabled. The selected row shows its mark.
 */
class LanguageAdapter(
    val languages: List<Language>,
    val sharedPreferences: SharedPreferences,
    val activity: LanguageActivity
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /** Id of the selected language; -1 while none is selected. */
    var selectedId = -1

    /** Row of the selected language; -1 while none is selected. Setting it selects that row's language. */
    var selectedPosition: Int
        get() = languages.indexOfFirst { it.id == selectedId }
        set(position) {
            selectedId = languages[position].id
        }

    class LanguageViewHolder(val binding: ImageTextBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding: ImageTextBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language, parent, false)
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.label.text = language.name
        holder.binding.image.visibility = if (language.id == selectedId) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            selectedId = language.id
            activity.selectedLanguageCode = language.code
            activity.binding.btnNext.isEnabled = true
            activity.binding.btnNext.setBackgroundResource(R.drawable.signin_button)
            notifyDataSetChanged()
        }
    }
}
