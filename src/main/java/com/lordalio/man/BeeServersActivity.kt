/*
 * Lists server nodes in a RecyclerView, with a refresh icon added to the title bar. setupViews
 * builds the adapter over serverList, wires the icon's click and observes
 * NodeHelper.loadingChannel with this activity as owner, so updates arrive through
 * ServersUpdateLambda. Activity results are passed to VpnState. serverList is emptied when the
 * screen is destroyed.
 */
package com.lordalio.man

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.ServersBinding
import app.ads.BaseBindingActivity
import app.ads.NodeHelper
import app.screens.NodeListAdapter
import app.screens.ServersActionListener
import app.screens.ServersAnimationLambda
import app.screens.ServersUpdateLambda
import app.screens.ObserverWrapper
import utils.DimenUtils
import app.vpn2.VpnState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lordalio.man.bean.NodeItem
import com.lordalio.man.common.BeeTitleBar

class BeeServersActivity : BaseBindingActivity<ViewBinding>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with only its request and result codes; the data intent is not
        // forwarded.
        VpnState.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // serverList is a val, so it is emptied in place rather than replaced.
        serverList.clear()
    }
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492895, null, false)
        // Unlike the other screens, id switches to the RecyclerView's id only after that lookup
        // fails, which still makes the message name the missing view.
        var id = 2131296351
        val titleBar = ViewBindings.findChildViewById<BeeTitleBar>(view, 2131296351)
        if (titleBar != null) {
            val layout = view as LinearLayout
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296659)
            if (recyclerView != null) {
                return ServersBinding(layout, titleBar, recyclerView)
            }
            id = 2131296659
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This is only assigned in setupViews.
     */
    @JvmField
    var adapter: NodeListAdapter? = null
    /**
     * Both are built on first access: addButton is the refresh icon, footerView the animator that
     * spins it. addButton is first touched when it is added to the title bar in setupViews.
     */
    @JvmField
    val addButton = lazy(ServersAnimationLambda(this, 3))
    @JvmField
    val footerView = lazy(ServersAnimationLambda(this, 2))
    @JvmField
    val serverList = ArrayList<NodeItem>()

    override fun setupViews() {
        AdjustEvent("dveiyk").apply {
            Adjust.trackEvent(this)
            Log.i("AdjustEvent", "eventName:" + "dveiyk")
        }

        val binding = binding as ServersBinding

        // The icon is added at 32 by 32 dp, converted to pixels by DimenUtils.
        binding.titleBar.addView(
            addButton.value as ImageView,
            LinearLayout.LayoutParams(DimenUtils.dp(32F), DimenUtils.dp(32F))
        )

        adapter = NodeListAdapter(serverList, ServersUpdateLambda(this@BeeServersActivity, 1))
        (binding as ServersBinding).recyclerView.adapter = adapter
        (binding as ServersBinding).recyclerView.layoutManager = LinearLayoutManager(context)

        (addButton.value as ImageView).setOnClickListener(ServersActionListener(0))

        // The activity is the lifecycle owner here, so delivery of loading updates is tied to this
        // screen's lifecycle.
        NodeHelper.loadingChannel.observe(
            this@BeeServersActivity,
            ObserverWrapper(0, ServersUpdateLambda(this, 0))
        )
        callback = ServersAnimationLambda(this, 0)
    }

    companion object {

        const val initMarker = 0

    }
}
