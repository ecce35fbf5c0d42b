/*
 * Turns a list of media items into plain TextView rows built in code and reports a tapped row's
 * url through the single-method FileUrlListener, which callers may pass as a lambda.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrario.mutazacademy.model.MediaData

/**
 * One row per item, showing its title; a tap hands the item's url to the listener.
 */
class FileLinkAdapter(private val items: List<MediaData>, private val listener: FileUrlListener) :
    RecyclerView.Adapter<FileLinkAdapter.LinkHolder>() {

    fun interface FileUrlListener {
        fun openFileUrl(url: String)
    }

    class LinkHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder {
        val titleView = TextView(parent.context)
        titleView.setPadding(32, 24, 32, 24)
        return LinkHolder(titleView)
    }

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        // The click listener is set again on every bind and captures this position's item, so a
        // recycled row opens its current item's url.
        holder.titleView.setOnClickListener { listener.openFileUrl(item.url) }
    }

    override fun getItemCount(): Int = items.size
}
