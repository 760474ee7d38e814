/*
 * Binds BannerItem pages into a ViewPager2 and can page through them on a timer. The adapter finds
 * its pager when the RecyclerView attaches, since ViewPager2 holds its RecyclerView as a direct
 * child. After that, the pageOn runnable reposts itself on the main looper every LOOP_MILLIS until
 * stopLoop() removes it. A click reports the item's type, not its position.
 */
package com.lorvaria.cleaner.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvaria.cleaner.R
import unnamed.BannerItem

/** The home banner pages: a picture, a title and a text each; startLoop() pages on by itself. */
class HomeBannerAdapter(
    private val items: List<BannerItem>,
    private val listener: OnBannerClickListener
) : RecyclerView.Adapter<HomeBannerAdapter.Holder>() {
    /**
     * Receives the clicked page's banner type.
     */
    interface OnBannerClickListener {
        fun onBannerClick(i: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.banner_image)
        val title: TextView = view.findViewById(R.id.banner_title)
        val desc: TextView = view.findViewById(R.id.banner_desc)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var pager: ViewPager2? = null
    private val pageOn = object : Runnable {
        override fun run() {
            // Wraps to the first page after the last: with 4 items, page 3 goes to (3 + 1) % 4 =
            // 0.
            pager?.let { it.currentItem = (it.currentItem + 1) % itemCount }
            // Reposts even with no pager, so the loop keeps ticking until stopLoop().
            handler.postDelayed(this, LOOP_MILLIS)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Stays null unless the parent is a ViewPager2; in that case each tick only reposts.
        pager = recyclerView.parent as? ViewPager2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Types without a drawable, such as 4, get resource 0, which leaves the image empty.
        holder.image.setImageResource(ICONS[item.type] ?: 0)
        holder.title.text = item.title
        holder.desc.text = item.desc
        // Sends item.type as read at bind time; updateItem() changes only title and desc, so the
        // type stays valid.
        holder.itemView.setOnClickListener { listener.onBannerClick(item.type) }
    }

    override fun getItemCount(): Int = items.size

    fun startLoop() {
        // Removing first leaves one pending tick, so calling startLoop() twice does not double the
        // paging speed.
        stopLoop()
        handler.postDelayed(pageOn, LOOP_MILLIS)
    }

    fun stopLoop() {
        handler.removeCallbacks(pageOn)
    }

    /**
     * Changes the shared BannerItem in place and rebinds only that page; index must be within
     * items.
     */
    fun updateItem(index: Int, title: String, desc: String) {
        items[index].title = title
        items[index].desc = desc
        notifyItemChanged(index)
    }

    companion object {
        const val LOOP_MILLIS = 3000L
        /**
         * Keys are BannerItem.type values; 4 has no entry.
         */
        private val ICONS = mapOf(
            0 to R.drawable.ic_banner_0, 1 to R.drawable.ic_banner_1, 2 to R.drawable.ic_banner_2,
            3 to R.drawable.ic_banner_3, 5 to R.drawable.ic_banner_5
        )
    }
}
