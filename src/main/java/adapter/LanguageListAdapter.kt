/*
 * Shows the language choices in a RecyclerView, one row per name with its icon, and passes a
 * tapped row's name to the listener. The owner replaces data and then calls refresh, which redraws
 * every row. Names and icons are paired by position and the row count comes from names, so icons
 * must be at least as long as names or binding a later row throws.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanerel.statusdownloader.R

/** The languages a user can pick, each name with its icon, matched by index. */
class LanguageData(val names: List<String>, val icons: List<Int>)

/** Lists [data]; a tap hands the language's name to [listener]. */
class LanguageListAdapter : RecyclerView.Adapter<LanguageListAdapter.Holder>() {
  var data = LanguageData(emptyList(), emptyList())
  /**
   * Nullable: with no listener set, a tap does nothing.
   */
  var listener: Function1<Any?, Any?>? = null

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.languageIcon)
    val name: TextView = view.findViewById(R.id.languageText)
  }

  fun refresh() {
    notifyDataSetChanged()
  }

  override fun getItemCount() = data.names.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val name = data.names[position]
    holder.name.text = name
    holder.icon.setImageResource(data.icons[position])
    // Set again at each bind, so a recycled row reports the name it shows now, not the one it
    // first held.
    holder.itemView.setOnClickListener { listener?.invoke(name) }
  }
}
