package com.zenvovel.ads.rewarded.modules

import android.content.Context
import com.zenvovel.ads.AdResponse

/**
 * Stand-in for the bundled ad SDK's default rewarded module (not shipped with the app): it takes
 * every response.
 */
class DefaultRewardedModule(context: Context, response: AdResponse, listener: Listener) :
    BaseRewardedModule(context, response, listener) {

    companion object {

        fun isSupported(response: AdResponse) = true

        fun create(context: Context, response: AdResponse, listener: Listener) =
            DefaultRewardedModule(context, response, listener)
    }
}
