/*
 * Fills a RecyclerView with Cast entries, each row showing a circular profile image above a name.
 * The base adapter calls onCreateViewHolder to inflate a row, and Holder keeps its binding.
 * onBindViewHolder then starts a Coil load from IMAGE_BASE_URL plus the entry's profile path and
 * sets the name.
 */
package com.evrovel.roar.movie.flick.actor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.databinding.ItemCastBinding
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.credit.Cast

class CastAdapter : BaseQuickAdapter<Cast, CastAdapter.Holder>() {

    /**
     * Holding the generated binding lets every bind reach ivCast and tvCast without looking the
     * views up again.
     */
    inner class Holder(val binding: ItemCastBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: Cast?) {
        holder.binding.apply {
            val imageLoader = Coil.imageLoader(ivCast.context)
            // If item or profilePath is null, the string template inserts the text null into the
            // URL, and ic_no_cast is what Coil shows when a load fails.
            val request = ImageRequest.Builder(ivCast.context)
                .data("$IMAGE_BASE_URL${item?.profilePath}")
                .target(ivCast)
                .apply {
                    error(R.mipmap.ic_no_cast)
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                .build()
            imageLoader.enqueue(request)
            tvCast.text = item?.name
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemCastBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

}
