/*
 * Renders ServerData entries as selectable server rows. Each bind writes the source name, shows or
 * hides an ad marker from movieSource.ad, and uses the click flag to choose between a highlighted
 * and a normal style. No images are loaded, and a null item leaves the recycled row as it was.
 */
package com.evrovel.roar.movie.flick.actor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.databinding.ItemServerBinding
import com.evrovel.roar.movie.flick.actor.format.model.config.ServerData

class ServerAdapter : BaseQuickAdapter<ServerData, ServerAdapter.Holder>() {

    inner class Holder(val mBinding: ItemServerBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: ServerData?) {
        /**
         * A null item skips the whole bind, so the row keeps whatever text and style it had
         * before.
         */
        item?.let {
            holder.mBinding.tvServer.text = it.movieSource.name
            // Both branches set the visibility, because a recycled row may still show the ad
            // marker from an earlier item.
            if (it.movieSource.ad) {
                holder.mBinding.tvAd.visibility = View.VISIBLE
            } else {
                holder.mBinding.tvAd.visibility = View.GONE
            }
            // Background and text color always change together: click true gives server_click with
            // white text, and false gives server_normal with the other fixed color.
            if (it.click) {
                holder.mBinding.tvServer.setBackgroundResource(R.drawable.server_click)
                holder.mBinding.tvServer.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.mBinding.tvServer.setBackgroundResource(R.drawable.server_normal)
                holder.mBinding.tvServer.setTextColor(Color.parseColor("#FF7955"))
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemServerBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

}
