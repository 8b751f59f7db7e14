/*
 * Shows a short Lottie transition screen whose animation and label depend on the "type" extra. It
 * builds a LinkNavigationLambda for the chosen case and hands it to a LinkAnimationListener
 * attached to that animation. createBinding builds a LinkBinding from the animation view and the
 * status text.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseBindingActivity
import com.airbnb.lottie.LottieAnimationView
import databinding.LinkBinding
import app.screens.LinkAnimationListener
import app.screens.LinkNavigationLambda
import app.screens.SupplierFactory

class LinkActivity : BaseBindingActivity<LinkBinding>() {

    override fun createBinding(): LinkBinding {
        val view = layoutInflater.inflate(2131492898, null, false)
        var id = 2131296532
        val animationView = ViewBindings.findChildViewById<View>(view, 2131296532) as LottieAnimationView?
        if (animationView != null) {
            val root = view as ConstraintLayout
            // id is moved to the status text's resource only after this lookup fails, so the
            // thrown message still names the view that is missing.
            val statusText = ViewBindings.findChildViewById<View>(view, 2131296802) as TextView?
            if (statusText != null) {
                return LinkBinding(root, animationView, statusText)
            }
            id = 2131296802
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupViews() {
        callback = SupplierFactory.ALWAYS_TRUE_SECOND

        // With no intent the subject is null, and with no extra it is 0, so only an explicit 1
        // picks the locating branch. Every other value falls through to the speed test branch. The
        // two branches differ only in animation, label and the second LinkNavigationLambda
        // argument (0 versus 1).
        val consumer = when (intent?.getIntExtra("type", 0)) {
            1 -> {
                binding.animationView.setAnimation(R.raw.link_loc)
                binding.statusText.text = "locating..."
                LinkNavigationLambda(this, 0)
            }

            else -> {
                binding.animationView.setAnimation(R.raw.link_speed)
                binding.statusText.text = "Speed Test..."
                LinkNavigationLambda(this, 1)
            }
        }
        binding.animationView.addAnimatorListener(
            LinkAnimationListener(
                this,
                consumer
            )
        )
    }


    companion object {
        const val initMarker = 0
    }
}
